package app.booking

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.belronex.booking.presentation.BookingActivity

/**
 * The booking flow went to another screen: its first screen shows the menu and account buttons,
 * every later one the back and close buttons.
 */
class NavigationDestinationListener(private val activity: BookingActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val atStart = activity.isAtStartDestination()
        val startButtons = if (atStart) View.VISIBLE else View.GONE
        val flowButtons = if (atStart) View.GONE else View.VISIBLE
        with(activity.binding) {
            activityBookingMenuButton.visibility = startButtons
            activityBookingAccountButton.visibility = startButtons
            activityBookingBackButton.visibility = flowButtons
            activityBookingCloseButton.visibility = flowButtons
        }
    }
}
