/*
 * Builds the settings and favourites view models for a requested class and returns null for any
 * class it does not match. They share the component's address server, event logger and activity
 * provider, and several of them get a new FavouritesUseCase over the address server. The address
 * search view model reaches the add-favourite flow only through the current activity. Its close
 * callback finishes that activity. Its pick callback passes the type and address to the flow
 * activity's view model.
 */
package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel
import app.address.repository.AddressRepository
import app.favourite.AddFavouriteFragment
import app.favourites.confirm.ConfirmFavouriteViewModel
import com.belronex.booking.domain.FavouritesUseCase
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import editfavourite.EditFavouriteViewModel
import favourites.AddFavouriteFlowViewModel
import favourites.ManageFavouritesFlowViewModel
import search.SearchAddressUseCase
import settings.SettingsViewModel
import usersettings.UserSettingsViewModel

/** The view models of the settings and favourites screens, created from the app's services; null for any other class. */
fun AppComponent.createSettingsFavViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    SettingsViewModel::class.java -> SettingsViewModel(application, eventLogger)
    UserSettingsViewModel::class.java -> UserSettingsViewModel(application, FavouritesUseCase(addressServer), activityProvider)
    ManageFavouritesFlowViewModel::class.java -> ManageFavouritesFlowViewModel(application, FavouritesUseCase(addressServer), activityProvider)
    EditFavouriteViewModel::class.java -> EditFavouriteViewModel(application, addressServer, eventLogger)
    AddFavouriteFlowViewModel::class.java -> AddFavouriteFlowViewModel(application, activityProvider)
    // Both callbacks look up the activity when they run. They do nothing if there is no current
    // activity, and the pick callback also does nothing if the activity is not an
    // AddFavouriteFlowActivity.
    AddFavouriteFragment.SearchViewModel::class.java -> AddFavouriteFragment.SearchViewModel(
        application, AddressRepository(activityProvider), SearchAddressUseCase(addressServer), FavouritesUseCase(addressServer),
        { activityProvider.getActivity()?.finish() }, eventLogger
    ) { type, address -> (activityProvider.getActivity() as? AddFavouriteFlowActivity)?.viewModel?.confirm(type, address) }
    ConfirmFavouriteViewModel::class.java -> ConfirmFavouriteViewModel(application, addressServer, activityProvider)
    else -> null
}
