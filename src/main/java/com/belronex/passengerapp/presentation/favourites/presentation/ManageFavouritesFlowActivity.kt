/*
 * Hosts the favourites management flow. Its view model lives in the activity's store, so its
 * fragments can share it. onCreate sets the keyboard mode, binds the layout to that view model and
 * then triggers loadData.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import databinding.ActivityManageFavouritesFlowBinding
import favourites.ManageFavouritesFlowViewModel
import favouritesflow.ManageFavouritesBaseActivity

class ManageFavouritesFlowActivity : ManageFavouritesBaseActivity<ManageFavouritesFlowViewModel>(viewModelClass = ManageFavouritesFlowViewModel::class.java) {

    private lateinit var binding: ActivityManageFavouritesFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the content view, so the window neither resizes nor pans when the
        // keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil
            .inflate<ActivityManageFavouritesFlowBinding>(layoutInflater, R.layout.activity_manage_favourites_flow, null, false)
            .also {
                it.lifecycleOwner = this
                it.viewModel = viewModel
            }
        setContentView(binding.root)
        viewModel.loadData()
    }
}
