package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel
import com.belronex.booking.domain.FavouritesUseCase
import editfavourite.EditFavouriteViewModel
import favourites.BookingViewModel
import settings.SettingsViewModel
import usersettings.UserSettingsViewModel

/** The view models of the settings and favourites screens, created from the app's services; null for any other class. */
fun AppComponent.createSettingsFavViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    SettingsViewModel::class.java -> SettingsViewModel(application, eventLogger)
    UserSettingsViewModel::class.java -> UserSettingsViewModel(application, FavouritesUseCase(addressServer), activityProvider)
    BookingViewModel::class.java -> BookingViewModel(application, FavouritesUseCase(addressServer), activityProvider)
    EditFavouriteViewModel::class.java -> EditFavouriteViewModel(application, addressServer, eventLogger)
    else -> null
}
