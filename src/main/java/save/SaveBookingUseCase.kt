package save

import model.Booking
import model.toDraft
import result.CompletableResult
import server.BookingServer

/** Keeps the booking being built as the account's draft. */
class SaveBookingUseCase(private val bookingServer: BookingServer) {
    suspend operator fun invoke(booking: Booking): CompletableResult =
        runCatching { bookingServer.saveDraft(booking.toDraft()) }
            .fold({ CompletableResult.Success }, { CompletableResult.Failure(it) })
}
