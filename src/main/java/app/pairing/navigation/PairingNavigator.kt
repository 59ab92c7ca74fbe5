package app.pairing.navigation

import analytics.EventLogger
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.limolabs.hamiltoncab.booking.R
import lifecycle.ActivityProvider

/**
 * The pairing and ride-tracking flows' steps on the booking screen's nav host: each step is a
 * [NavigationRunnable] action code, run on the UI thread of the activity on top; with no booking
 * screen there, nothing happens.
 */
class PairingNavigator(private val activityProvider: ActivityProvider, @JvmField val eventTracker: EventLogger) {

    fun getNavController(): NavController? =
        (activityProvider.getActivity()?.supportFragmentManager
            ?.findFragmentById(R.id.activity_booking_nav_host) as? NavHostFragment)?.navController

    fun navigate(step: Int) {
        activityProvider.getActivity()?.runOnUiThread(NavigationRunnable(this, step))
    }

    /** Takes the action with its arguments (a step that carries data). */
    fun navigate(actionId: Int, args: Bundle) {
        activityProvider.getActivity()?.runOnUiThread { getNavController()?.navigate(actionId, args) }
    }

    companion object {
        const val CLOSE_PAIRING = 0
        const val PICKUP = 2
        const val BACK = 3
        const val PAIRING_DESTINATION = 5
        const val UP = 6
        const val PENDING_RIDE_TRACKING = 8
        const val PAIRING_FINALIZATION = 9
        const val PAYMENT_SELECTOR = 10
    }
}
