package com.belronex.booking.domain

/** What the booking flow is told by the screens around it. */
sealed class BookingEvent {
    /** A saved address was picked to book a ride with. */
    data class FavouriteSelected(val favouriteId: String) : BookingEvent(), java.io.Serializable

    /** The booking is placed: follow the ride. */
    object ElnoViaReady : BookingEvent()

    /** The booking could not be confirmed. */
    object ConfirmationError : BookingEvent()

    /** The flow the screen started was cancelled. */
    object Cancelled : BookingEvent()

    /** The screen that sent it is closed. */
    object Dismiss : BookingEvent()

    /** Follow the ride under way of this booking on the booking screen. */
    data class GoToElnoVia(val bookingId: String?) : BookingEvent()
}
