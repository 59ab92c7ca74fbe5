package ridestatus

import app.model.BookingDetails
import server.BookingServer

/** Checks with the server that a booking is still the account's ride under way, before it is followed. */
class RideStatusUseCase(private val server: BookingServer) {

    suspend fun execute(booking: BookingDetails) {
        check(booking.id != null && server.bookingInProgress()?.id == booking.id) { "The ride ${booking.id} is no longer under way" }
    }
}
