package app.history

import app.model.BookingDetails
import com.belronex.booking.domain.BookingEvent
import requests.BookingRequest
import results.ActionResult

/** The ride history's moves: between its screens, to the ride under way, and the call to support. */
interface HistoryCoordinator {
    suspend fun navigateBack()
    suspend fun goToElnoVia(booking: BookingDetails)
    suspend fun navigateToHistory()
    suspend fun dismissDialogs(event: BookingEvent)
    fun showRideDetails(booking: BookingDetails)
    fun showRideDetailsLater(booking: BookingDetails)
    fun callSupport(): ActionResult
    fun mapSupportCall(request: BookingRequest): ActionResult
}
