/*
 * Opens the tips screen: inflates its layout through data binding, attaches this activity as
 * lifecycle owner and the view model created by the base class, sets the bound root as content,
 * then starts the view model.
 */
package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import app.binding.ActivityTipsBinding
import tips.TipsActivityViewModel
import tips.TipsBaseActivity

class TipsActivity : TipsBaseActivity<TipsActivityViewModel>(TipsActivityViewModel::class.java) {

    lateinit var binding: ActivityTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_tips, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        viewModel.start()
    }
}
