package com.belronex.passengerapp.presentation.settings.presentation.usersettings

import favourites.FavouriteCell
import usersettings.UserSettingsViewModel

/** Hands the favourites list the rows the settings screen shows now. */
class FavouritesClickHandler(private val viewModel: UserSettingsViewModel) : () -> List<FavouriteCell> {
    override fun invoke(): List<FavouriteCell> = viewModel.favourites.value.orEmpty()
}
