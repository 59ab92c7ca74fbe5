package app.address.repository

import app.booking.event.BookingEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import lifecycle.ActivityProvider
import results.DataResult
import usersettings.UserSettingsViewModel.Companion.EXTRA_FAVOURITE_TYPE

/** The add-favourite flow's request: the favourite type the starting screen put in the activity's intent. */
class AddressRepository(private val activityProvider: ActivityProvider) {

    fun currentEvent(): DataResult<BookingEvent> = runCatching {
        val type = checkNotNull(activityProvider.getActivity()?.intent?.getStringExtra(EXTRA_FAVOURITE_TYPE)) { "No favourite type" }
        BookingEvent.FavouriteSelected(DomainFavouriteType.valueOf(type.uppercase()))
    }.fold({ DataResult.ResourceSuccess(it) }, { DataResult.ResourceError(it) })
}
