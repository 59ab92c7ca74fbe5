/*
 * Carries out history-screen navigation and support actions against the current activity. Each
 * navigation method gets the activity from activityProvider, posts its work with runOnUiThread,
 * and looks up the NavController on the history nav host. When no activity is available, nothing
 * happens. goToElnoVia works differently: it runs the ride-status use case first and then hands an
 * event to the router. The support methods return ActionResult values instead of navigating.
 */
package app.history

import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.limolabs.hamiltoncab.R
import errors.AppException
import com.belronex.booking.domain.BookingEvent
import app.model.BookingDetails
import lifecycle.ActivityProvider
import requests.BookingRequest
import results.ActionResult
import ridestatus.RideStatusUseCase
import routing.Router
import support.CalendarListingMapper
import support.PhoneDialer

internal class HistoryCoordinatorImpl(
    private val activityProvider: ActivityProvider,
    private val router: Router,
    private val rideStatusUseCase: RideStatusUseCase,
    private val supportCaller: PhoneDialer,
    private val calendarListingMapper: CalendarListingMapper,
) : HistoryCoordinator {

    override suspend fun navigateBack() {
        activityProvider.getActivity()?.runOnUiThread {
            getHistoryNavController()?.popBackStack()
        }
    }

    /**
     * The use case runs on the full booking first; the router then receives only the booking id
     * inside the event.
     */
    override suspend fun goToElnoVia(booking: BookingDetails) {
        rideStatusUseCase.execute(booking)

        router.navigate(BookingEvent.GoToElnoVia(booking.id))
    }

    override suspend fun navigateToHistory() {
        activityProvider.getActivity()?.runOnUiThread {
            getHistoryNavController()?.navigate(R.id.action_open_history)
        }
    }

    /**
     * The two pops are posted separately, so up to two destinations leave the back stack. Each one
     * fetches the activity again and is skipped if that lookup returns null.
     */
    override suspend fun dismissDialogs(event: BookingEvent) {
        activityProvider.getActivity()?.runOnUiThread {
            getHistoryNavController()?.popBackStack()
        }
        activityProvider.getActivity()?.runOnUiThread {
            getHistoryNavController()?.popBackStack()
        }
    }

    override fun showRideDetails(booking: BookingDetails) {
        activityProvider.getActivity()?.runOnUiThread {
            getHistoryNavController()?.navigate(HistoryFragmentDirections.actionHistoryToBookingDetails(booking))
        }
    }

    /**
     * launchSingleTop stops a second details entry from being pushed when that destination is
     * already on top, unlike showRideDetails.
     */
    override fun showRideDetailsLater(booking: BookingDetails) {
        activityProvider.getActivity()?.runOnUiThread {
            val direction = HistoryFragmentDirections.actionHistoryToBookingDetails(booking)
            getHistoryNavController()?.navigate(direction, navOptions { launchSingleTop = true })
        }
    }

    /**
     * Returns null without an activity. Activity.findNavController throws if the activity has no
     * nav host under that id.
     */
    fun getHistoryNavController(): NavController? = activityProvider.getActivity()?.let {
        it.findNavController(R.id.activity_history_nav_host)
    }

    /**
     * The support number comes from string resources and goes to the dialer, whose result is
     * returned. Without an activity, an Error result wrapping an AppException is returned instead.
     */
    override fun callSupport(): ActionResult {
        return activityProvider.getActivity()?.let {
            it.getString(R.string.support_phone_number)
                .let(supportCaller::dial)
        } ?: ActionResult.Error(
            AppException(
                "Failed to call support"
            )
        )
    }

    override fun mapSupportCall(request: BookingRequest): ActionResult =
        calendarListingMapper.map(request)
}
