package storage

import errors.AppException
import results.ActionResult
import server.BookingServer

/** Cancels a confirmed booking on the server. */
class ConfirmationRepository(private val bookingServer: BookingServer) {

    /** Cancels the account's placed booking when it is the one with [id]. */
    suspend fun cancelBooking(id: String): ActionResult {
        if (bookingServer.bookingInProgress()?.id != id) return ActionResult.Error(AppException("No booking $id to cancel"))
        bookingServer.cancelBookingInProgress()
        return ActionResult.Success
    }
}
