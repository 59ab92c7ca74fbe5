package repository

import cancellation.CancellationOption
import cancellation.CancellationReasonType
import results.DataResult
import server.BookingServer
import server.TipServer

/** The reasons a booking can be cancelled with, and the cancellation itself, from the server. */
class CancellationOptionsRepository(private val tipServer: TipServer, private val bookingServer: BookingServer) {

    suspend fun getCancellationOptions(): DataResult<List<CancellationOption>> = try {
        DataResult.ResourceSuccess(tipServer.cancellationReasons().map { CancellationOption(CancellationReasonType.valueOf(it)) })
    } catch (e: Exception) {
        DataResult.ResourceError(e)
    }

    /** Cancels the account's placed booking with the option's reason (and its text for "other"). */
    suspend fun cancelBooking(option: CancellationOption): DataResult<Unit> = try {
        val booking = checkNotNull(bookingServer.bookingInProgress()) { "No booking to cancel" }
        tipServer.cancel(checkNotNull(booking.id), option.reason.name, option.otherText)
        bookingServer.cancelBookingInProgress()
        DataResult.ResourceSuccess(Unit)
    } catch (e: Exception) {
        DataResult.ResourceError(e)
    }
}
