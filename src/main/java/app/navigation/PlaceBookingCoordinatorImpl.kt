/*
 * Implements PlaceBookingCoordinator by turning booking events into screen changes and flow
 * launches on the FragmentActivity supplied by ActivityProvider. Most show and hide methods hand a
 * UiActionRunnable with a numeric action code to runOnUiThread, so coroutines off the main thread
 * can call them; if no activity is available, that UI step is skipped. The confirm, offer-dismiss
 * and back-to-pickup paths all clear the session store, reset the state store, clear the action
 * queue and reset pickup before changing screens. Decisions about booking status read the current
 * booking from AddressRepository and act only on a DataResult.ResourceSuccess, while diffing,
 * fetching and request mapping are passed on to BookingRepository and CalendarListingMapper.
 */
package app.navigation

import addresses.AddressRepository
import address.AddressArgs
import analytics.EventLogger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import appinfo.AppInfo
import com.belronex.core.exception.UnavailableFlowException
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.booking.R
import core.AnalyticsScreens
import app.util.ViewUtils
import config.ConfigProvider
import coordinator.BookingRepository
import support.CalendarListingMapper
import coordinator.NavigationFlow
import support.PhoneDialer
import app.navigation.PlaceBookingCoordinator
import app.model.BookingListener
import app.model.BookingStatus
import errors.AppException
import com.belronex.booking.domain.BookingEvent
import results.DataResult
import helpers.ContextHelper
import lifecycle.ActivityProvider
import app.datadog.Logger
import payment.FlowStarter
import pickup.PickupFlow
import queue.ActionQueue
import requests.BookingRequest
import pickup.ResetPickupUseCase
import results.ActionResult
import routing.Router
import session.BookingSessionStore
import state.BookingStateStore
import app.model.BookingDetails
import model.Booking
import androidx.fragment.app.FragmentActivity
import utils.BookingUtils

/**
 * Declares only vals, so the coordinator keeps no mutable state of its own; booking and screen
 * state live in the injected stores and repositories.
 */
class PlaceBookingCoordinatorImpl(
    private val activityProvider: ActivityProvider,
    private val trackingLogger: EventLogger,
    private val analyticsTracker: EventLogger,
    addressFieldTypeSource: AddressArgs,
    private val navigator: Router,
    private val addressRepository: AddressRepository,
    private val sessionStore: BookingSessionStore,
    private val stateStore: BookingStateStore,
    private val actionQueue: ActionQueue<DataResult<Booking>>,
    private val sessionReset: ResetPickupUseCase,
    private val bookingRepository: BookingRepository,
    private val navigationFlow: NavigationFlow,
    private val flowStarter: FlowStarter,
    private val configProvider: ConfigProvider,
    private val pickupFlow: PickupFlow,
    private val analyticsSession: EventLogger,
    private val phoneDialer: PhoneDialer,
    private val appInfo: AppInfo,
    private val listingMapper: CalendarListingMapper,
) : PlaceBookingCoordinator {

    /**
     * Evaluated on every access rather than cached, so a recreated activity is used; when it is
     * null, every activity?. call in this class does nothing.
     */
    val activity: FragmentActivity? get() = activityProvider.getActivity()

    /**
     * Returns null if there is no activity, no fragment with the booking nav host id, or the
     * fragment is not a NavHostFragment, since the as? cast yields null instead of throwing.
     */
    fun getNavController(): NavController? {
        val host = activity?.supportFragmentManager
            ?.findFragmentById(R.id.activity_booking_nav_host) as? NavHostFragment
        return host?.navController
    }

    override fun navigateWithParams(params: BookingEvent.FavouriteSelected) {
        try {
            val bundle = Bundle()
            // The favourite event goes into the bundle as a Serializable, and the launched flow
            // reads it back under this key.
            bundle.putSerializable("EXTRA_NAVIGATION_PARAMS", params)
            navigator.flowLauncher.launch(AnalyticsScreens.FAVOURITE_SELECTED_FLOW, bundle)
        } catch (e: UnavailableFlowException) {
            // Only UnavailableFlowException is caught and logged with the navigator's tag; any
            // other exception from launch reaches the caller.
            Logger.error(ContextHelper.getTag(navigator), "Flow unavailable", e)
        }
    }

    override suspend fun goToDelivery() {
        // Both calls suspend, so the navigation flow starts only after loadConfig has returned.
        configProvider.loadConfig()
        navigationFlow.start()
    }

    override suspend fun startPaymentFlow() {
        flowStarter.start()
    }

    override fun showBookingStatus(bookingListener: BookingListener) {
        activity?.runOnUiThread(BookingStatusRunnable(bookingListener, this))
    }

    override suspend fun handleNavigationEvent(event: BookingEvent) {
        // Every event is logged before dispatch, including the ones the when below ignores.
        analyticsSession.log(event)
        when (event) {
            is BookingEvent.ElnoViaReady -> goToElnoVia()
            is BookingEvent.ConfirmationError ->
                activity?.runOnUiThread(UiActionRunnable(this, 24))

            else -> {}
        }
    }

    override fun mapBookingRequest(request: BookingRequest): ActionResult = listingMapper.map(request)

    override suspend fun onBookingConfirmed() {
        sessionStore.clear()
        stateStore.reset()
        actionQueue.clear()
        sessionReset.reset()

        // The booking is read after the resets above; AddressRepository is not cleared on this
        // path, so the confirmed booking is still available for the status check.
        val result = addressRepository.currentBooking()
        // A failed or loading result ends the method with the stores already reset and no screen
        // change.
        if (result !is DataResult.ResourceSuccess) return
        // Upcoming bookings get UI action 13; any other status goes through goToElnoVia.
        if (result.data.status == BookingStatus.UPCOMING_BOOKING) {
            activity?.runOnUiThread(UiActionRunnable(this, 13))
        } else {
            goToElnoVia()
        }
    }

    override suspend fun goToElnoVia() {
        // For example, a successful booking with a ride in progress leads to action 22, any other
        // successful booking to 23, and a non-success result leaves the screen unchanged.
        val result = addressRepository.currentBooking()
        if (result is DataResult.ResourceSuccess) {
            if (BookingUtils.isRideInProgress(result.data)) {
                activity?.runOnUiThread(UiActionRunnable(this, 22))
            } else {
                activity?.runOnUiThread(UiActionRunnable(this, 23))
            }
        }
    }

    override suspend fun showNoDriverFound() {
        activity?.runOnUiThread(UiActionRunnable(this, 7))
    }

    override suspend fun finishActivity() {
        activity?.finish()
    }

    override fun trackAndDismiss() {
        // The DISMISS event is logged even when there is no activity to run the UI action.
        activity?.runOnUiThread(UiActionRunnable(this, 20))
        analyticsTracker.log(AnalyticsScreens.DISMISS)
    }

    override fun showTimeout() {
        activity?.runOnUiThread(UiActionRunnable(this, 0))
    }

    override fun showPriceUpdate() {
        activity?.runOnUiThread(UiActionRunnable(this, 1))
    }

    override fun showEtaUpdate() {
        activity?.runOnUiThread(UiActionRunnable(this, 2))
    }

    override fun showPaymentError() {
        activity?.runOnUiThread(UiActionRunnable(this, 3))
    }

    override fun showConfirmationError() {
        activity?.runOnUiThread(UiActionRunnable(this, 24))
    }

    override suspend fun dismissOfferScreen() {
        // runOnUiThread runs the action at once when already on the main thread and posts it
        // otherwise, so the reset below may finish before or after action 6 runs.
        activity?.runOnUiThread(UiActionRunnable(this, 6))
        onOfferScreenDismissed()
    }

    override suspend fun waitForAnimation() {
        appInfo.animationDelay.await()
    }

    override suspend fun onOfferScreenDismissed() {
        sessionStore.clear()
        stateStore.reset()
        actionQueue.clear()
        sessionReset.reset()
        // Pickup restarts with a null bundle before the stored booking is cleared, and action 18
        // is queued last.
        pickupFlow.start(null)
        addressRepository.clearBooking()
        activity?.runOnUiThread(UiActionRunnable(this, 18))
    }

    override suspend fun onFavSelectedFromPickup() {
        val result = addressRepository.currentBooking()
        if (result is DataResult.ResourceSuccess) {
            val booking = result.data
            // The block opens vehicle selection; when either address is missing, the pickup flow
            // opens on the empty field instead.
            val pos = ViewUtils.safeLet(booking.pickupAddress, booking.destinationAddress, { _, _ ->
                showVehicleSelection()
            })
            // Pickup or destination still missing
            if (pos == null) {
                // Pickup takes priority: with no pickup the PICKUP field opens, so DESTINATION
                // opens only when pickup is set and destination is null.
                val fieldType =
                    if (booking.pickupAddress == null) AddressFieldType.PICKUP else AddressFieldType.DESTINATION
                pickupFlow.start(AddressArgs(fieldType).toBundle())
            }
        }
    }

    /**
     * Both back-to-pickup entry points share goBackToPickup, so they behave identically.
     */
    override suspend fun returnToPickup() {
        goBackToPickup()
    }

    override suspend fun navigateBackToPickup() {
        goBackToPickup()
    }

    suspend fun goBackToPickup() {
        // Unlike onOfferScreenDismissed, this path clears the stored booking first and does not
        // restart the pickup flow before action 5.
        addressRepository.clearBooking()
        sessionStore.clear()
        stateStore.reset()
        actionQueue.clear()
        sessionReset.reset()
        activity?.runOnUiThread(UiActionRunnable(this, 5))
    }

    /**
     * Delegates to BookingRepository, which owns both the comparison and its DataResult.
     */
    override suspend fun getBookingDiff(
        current: BookingDetails,
        updated: BookingDetails
    ): DataResult<BookingDetails> = bookingRepository.compare(current, updated)
    override suspend fun fetchBooking(bookingSummary: BookingDetails): DataResult<BookingDetails> =
        bookingRepository.fetch(bookingSummary)

    override fun showRatingPrompt() {
        activity?.runOnUiThread(UiActionRunnable(this, 4))
    }

    /**
     * With an activity, returns the dialer's result for the support number from the string
     * resource; without one, returns an ActionResult.Error and dials nothing.
     */
    override fun callSupport(): ActionResult =
        activity?.let {
            val number = it.getString(com.limolabs.hamiltoncab.R.string.support_phone_number)
            phoneDialer.dial(number)
        } ?: ActionResult.Error(AppException("Failed to call support"))

    override fun showMessage(title: String, message: String) {
        activity?.runOnUiThread(ShowMessageRunnable(title, message, this))
    }

    override fun showEmptyState() {
        activity?.runOnUiThread(UiActionRunnable(this, 8))
    }

    override fun showBookingSaved() {
        activity?.runOnUiThread(UiActionRunnable(this, 9))
    }

    override fun showInvalidLocation() {
        activity?.runOnUiThread(UiActionRunnable(this, 10))
    }

    override fun showCancelDialog() {
        activity?.runOnUiThread(UiActionRunnable(this, 11))
    }

    override fun showSearchingDriver() {
        activity?.runOnUiThread(UiActionRunnable(this, 12))
    }

    override fun hideBanner() {
        activity?.runOnUiThread(UiActionRunnable(this, 14))
    }

    override fun showLoadingState() {
        activity?.runOnUiThread(UiActionRunnable(this, 15))
    }

    override fun showVehicleSelection() {
        activity?.runOnUiThread(UiActionRunnable(this, 16))
    }

    override fun showAddressPicker() {
        activity?.runOnUiThread(UiActionRunnable(this, 17))
    }

    override fun showDriverArriving() {
        activity?.runOnUiThread(UiActionRunnable(this, 19))
    }

    override fun showRetryPrompt() {
        activity?.runOnUiThread(UiActionRunnable(this, 21))
    }

    /**
     * Starts the pickup flow with a null bundle and does not pass type on, unlike
     * onFavSelectedFromPickup, which sends the field type in AddressArgs.
     */
    override suspend fun selectPickupAddress(type: AddressFieldType) {
        pickupFlow.start(null)
    }

    override suspend fun updateAddressField(type: AddressFieldType, isEnabled: Boolean) {
        // The enabled flag and field type go to the runnable, and the field changes on the main
        // thread.
        activity?.runOnUiThread(ShowAddressFieldRunnable(isEnabled, type, this))
    }

    override fun openAppSettings() {
        // Opens the system app-details screen for this app's package name from AppInfo; with no
        // activity, nothing is launched.
        activity?.let { act ->
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts(
                    "package",
                    appInfo.info.packageName,
                    null
                )
            }
            // The result comes back to this activity under request code 999.
            act.startActivityForResult(intent, 999)
        }
    }

    override suspend fun noOp() {
    }

    /**
     * Like the other UI steps, it is skipped when there is no activity.
     */
    override suspend fun hideProgress() {
        activity?.runOnUiThread(UiActionRunnable(this, 25))
    }

}
