package progress

import model.Booking
import model.toBooking
import results.DataResult
import server.BookingServer

/** The signed-in account's placed booking that is not finished; null when there is none. */
class GetBookingInProgressUseCase(private val bookingServer: BookingServer) {
    suspend operator fun invoke(): DataResult<Booking?> =
        runCatching { bookingServer.bookingInProgress()?.toBooking(bookingServer) }
            .fold({ DataResult.ResourceSuccess(it) }, { DataResult.ResourceError(it) })
}
