package app.trip

/** Where the signed-in account's booking is: placed and confirmed, or none in progress. */
sealed class BookingEvent {
    data class Confirmed(val bookingId: String) : BookingEvent()

    object NoBooking : BookingEvent()
}
