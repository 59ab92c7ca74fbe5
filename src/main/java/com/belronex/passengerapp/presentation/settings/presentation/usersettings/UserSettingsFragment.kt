/*
 * Presents user settings, including a favourites list, bound to the view model the base fragment
 * provides. The view is inflated through data binding, the favourites adapter routes its clicks
 * into the view model, and the toolbar's navigation icon goes back. Each resume asks the view
 * model to refresh.
 */
package com.belronex.passengerapp.presentation.settings.presentation.usersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import app.di.BackNavigationListener
import app.binding.FragmentUserSettingsBinding
import favourites.FavouritesAdapter
import app.booking.BaseViewModelFragment
import usersettings.UserSettingsViewModel

class UserSettingsFragment :
    BaseViewModelFragment<UserSettingsViewModel>(
        UserSettingsViewModel::class.java
    ) {

    lateinit var binding: FragmentUserSettingsBinding

    lateinit var favouritesAdapter: FavouritesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_settings, container, false)

        // Recreated with each new view; its click handler forwards to the same view model.
        favouritesAdapter = FavouritesAdapter(FavouritesClickHandler(viewModel))

        with(binding) {
            // The view's lifecycle owner, not the fragment's, so bindings stop observing once the
            // view is destroyed even while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@UserSettingsFragment.viewModel
            toolbar.setNavigationOnClickListener(BackNavigationListener(this@UserSettingsFragment))

            favouritesList.adapter = favouritesAdapter
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen, so data is reloaded whenever it becomes visible
        // again.
        viewModel.refresh()
    }
}
