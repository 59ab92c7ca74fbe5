package bookingresult

import app.model.BookingDetails

/** The booking the account is building, or why it could not be loaded. */
sealed class BookingResult {
    data class Success(val details: BookingDetails) : BookingResult()

    data class Failure(val error: Throwable) : BookingResult()
}
