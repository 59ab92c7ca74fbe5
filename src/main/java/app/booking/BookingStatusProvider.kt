package app.booking

import app.trip.BookingEvent
import results.DataResult
import server.BookingServer

/** Whether the signed-in account has a placed booking on the server. */
class BookingStatusProvider(private val bookingServer: BookingServer) {
    fun bookingStatus(): DataResult<BookingEvent> = try {
        DataResult.ResourceSuccess(
            bookingServer.bookingInProgress()?.id?.let { BookingEvent.Confirmed(it) } ?: BookingEvent.NoBooking
        )
    } catch (e: IllegalStateException) {
        DataResult.ResourceError(e)
    }
}
