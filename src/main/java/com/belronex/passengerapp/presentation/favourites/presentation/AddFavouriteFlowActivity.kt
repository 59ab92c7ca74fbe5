/*
 * Hosts the add-favourite flow: it fixes how the window reacts to the keyboard, inflates a
 * data-bound layout tied to the view model supplied by the base class, and then starts that view
 * model's data load.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import databinding.ActivityAddFavouriteFlowBinding
import favourites.AddFavouriteFlowViewModel
import favouritesflow.AddFavouriteBaseActivity

class AddFavouriteFlowActivity : AddFavouriteBaseActivity<AddFavouriteFlowViewModel>(
    viewModelClass = AddFavouriteFlowViewModel::class.java
) {

    private lateinit var binding: ActivityAddFavouriteFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
        // opens, so the layout stays where it is.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil
            .inflate<ActivityAddFavouriteFlowBinding>(layoutInflater, R.layout.activity_add_favourite_flow, null, false)
            .also {
                it.lifecycleOwner = this
                it.viewModel = viewModel
            }
        setContentView(binding.root)
        viewModel.loadData()
    }
}
