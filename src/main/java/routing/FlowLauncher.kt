package routing

import android.content.Intent
import android.os.Bundle
import com.belronex.core.exception.UnavailableFlowException
import core.AnalyticsScreens
import lifecycle.ActivityProvider

/** Starts a flow of the app as its own screen, from the activity on top, with [args] as its extras. */
class FlowLauncher(private val activityProvider: ActivityProvider) {

    fun launch(flow: AnalyticsScreens, args: Bundle) {
        val activity = activityProvider.getActivity() ?: throw UnavailableFlowException("No screen to start $flow from")
        val screen = when (flow) {
            AnalyticsScreens.FAVOURITE_SELECTED_FLOW -> BOOKING_ACTIVITY
            else -> throw UnavailableFlowException("No screen for $flow")
        }
        activity.startActivity(Intent().setClassName(activity, screen).putExtras(args).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    private companion object {
        const val BOOKING_ACTIVITY = "com.belronex.booking.presentation.BookingActivity"
    }
}
