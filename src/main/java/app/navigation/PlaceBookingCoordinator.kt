/*
 * Lets the booking view models move the flow on without holding views. Suspend members are awaited
 * from coroutines, so the caller resumes only after that step. The plain members return at once.
 * mapBookingRequest and callSupport answer with an ActionResult, and getBookingDiff and
 * fetchBooking with a DataResult of BookingDetails. The runnables in this package take the
 * concrete PlaceBookingCoordinatorImpl, reading its activity or nav controller.
 */
package app.navigation

import app.model.BookingListener
import com.belronex.booking.domain.BookingEvent
import com.belronex.core.presentation.AddressFieldType
import requests.BookingRequest
import results.ActionResult
import results.DataResult
import app.model.BookingDetails

/** Moves the booking flow on from its view models: the screens, messages and flows that follow each step. */
interface PlaceBookingCoordinator {
    fun navigateWithParams(params: BookingEvent.FavouriteSelected)
    suspend fun goToDelivery()
    suspend fun startPaymentFlow()
    /**
     * BookingStatusRunnable has a constructor that takes this same listener and the
     * implementation, and it sizes the sheet to the listener's bookingView.
     */
    fun showBookingStatus(bookingListener: BookingListener)
    suspend fun handleNavigationEvent(event: BookingEvent)
    fun mapBookingRequest(request: BookingRequest): ActionResult
    suspend fun onBookingConfirmed()
    suspend fun goToElnoVia()
    suspend fun showNoDriverFound()
    suspend fun finishActivity()
    fun trackAndDismiss()
    fun showTimeout()
    fun showPriceUpdate()
    fun showEtaUpdate()
    fun showPaymentError()
    fun showConfirmationError()
    suspend fun dismissOfferScreen()
    suspend fun waitForAnimation()
    suspend fun onOfferScreenDismissed()
    suspend fun onFavSelectedFromPickup()
    suspend fun returnToPickup()
    suspend fun navigateBackToPickup()
    suspend fun getBookingDiff(current: BookingDetails, updated: BookingDetails): DataResult<BookingDetails>
    suspend fun fetchBooking(bookingSummary: BookingDetails): DataResult<BookingDetails>
    fun showRatingPrompt()
    fun callSupport(): ActionResult
    /**
     * ShowMessageRunnable takes this same pair and shows it in an OK dialog on the
     * implementation's activity, or nothing when there is no activity.
     */
    fun showMessage(title: String, message: String)
    fun showEmptyState()
    fun showBookingSaved()
    fun showInvalidLocation()
    fun showCancelDialog()
    fun showSearchingDriver()
    fun hideBanner()
    fun showLoadingState()
    fun showVehicleSelection()
    fun showAddressPicker()
    fun showDriverArriving()
    fun showRetryPrompt()
    suspend fun selectPickupAddress(type: AddressFieldType)
    /**
     * ShowAddressFieldRunnable takes this same pair: enabled opens the route editor on that field,
     * disabled pops back to the pickup screen.
     */
    suspend fun updateAddressField(type: AddressFieldType, isEnabled: Boolean)
    fun openAppSettings()
    suspend fun noOp()
    suspend fun hideProgress()
}
