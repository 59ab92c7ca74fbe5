package settings

import com.belronex.booking.domain.BookingEvent

/** Moves from and within the settings screen: closes it, passes its events on, opens its flow. */
interface SettingsNavigation {
    fun dismiss()

    fun handleEffect(effect: BookingEvent.FavouriteSelected)

    fun handleEvent(event: BookingEvent.Dismiss)

    suspend fun navigateToSettings(event: BookingEvent)
}
