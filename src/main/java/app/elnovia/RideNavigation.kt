package app.elnovia

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.model.BookingDetails
import app.model.BookingStatus
import com.limolabs.hamiltoncab.booking.R

/**
 * Leaves a ride-tracking page for where the booking now is: the driver details once a driver is on
 * the way, the rating once the ride is over, the start of the booking flow when no booking is left,
 * and the wait for a driver otherwise.
 */
fun Fragment.closeRidePage(booking: BookingDetails?) {
    val navController = findNavController()
    when {
        booking == null -> navController.popBackStack(navController.graph.startDestination, false)
        booking.status == BookingStatus.FINISHED -> navController.navigate(R.id.nav_graph_rating)
        booking.status?.showDriver == true -> navController.navigate(R.id.nav_graph_ride_tracking_action_driver_details)
        else -> navController.navigate(R.id.nav_graph_ride_tracking_assigning_driver)
    }
}
