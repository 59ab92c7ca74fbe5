/*
 * Shows the about screen: onCreate inflates a data-bound layout tied to the view model and wires
 * the toolbar and three list items to click listeners. onResume asks the view model to refresh
 * each time the screen comes back to the foreground.
 */
package com.belronex.passengerapp.presentation.about.presentation

import about.AboutClickListener
import about.AboutViewModel
import about.AboutBaseActivity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import databinding.ActivityAboutBinding

class AboutActivity : AboutBaseActivity<AboutViewModel>(
    viewModelClass = AboutViewModel::class.java
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil
            .inflate<ActivityAboutBinding>(layoutInflater, R.layout.activity_about, null, false)
            .also {
                it.lifecycleOwner = this
                it.viewModel = viewModel
            }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Each listener gets this activity and a distinct number, 0 for the toolbar and 1 to 3 for
        // the items, so one listener type can tell the four sources apart.
        binding.toolbar.setNavigationOnClickListener(AboutClickListener(this, DEFAULT_FLAG))
        binding.firstItem.root.setOnClickListener(AboutClickListener(this, 1))
        binding.secondItem.root.setOnClickListener(AboutClickListener(this, 2))
        binding.thirdItem.root.setOnClickListener(AboutClickListener(this, 3))
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
