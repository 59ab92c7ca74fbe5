package routing

import android.content.Intent
import com.belronex.booking.domain.BookingEvent
import lifecycle.ActivityProvider

/** Takes the app, from the activity on top, to the screen an event of the booking flow asks for. */
class Router(private val activityProvider: ActivityProvider) {

    /** Starts the app's flows that are screens of their own. */
    val flowLauncher = FlowLauncher(activityProvider)

    /** [BookingEvent.GoToElnoVia]: the booking screen, which follows the ride under way. */
    fun navigate(event: BookingEvent) {
        val activity = activityProvider.getActivity() ?: return
        if (event is BookingEvent.GoToElnoVia) {
            activity.startActivity(
                Intent().setClassName(activity, BOOKING_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    private companion object {
        const val BOOKING_ACTIVITY = "com.belronex.booking.presentation.BookingActivity"
    }
}
