package pickup

import android.os.Bundle
import app.pairing.navigation.PairingNavigator
import com.limolabs.hamiltoncab.booking.R

/** The pickup flow: back to the pickup screen of the booking screen, or onto a new one with [args] when given some. */
class PickupFlow(private val bookingFragment: PairingNavigator) {

    suspend fun start(args: Bundle?) {
        if (args == null) bookingFragment.navigate(PairingNavigator.PICKUP)
        else bookingFragment.navigate(R.id.nav_graph_booking_pickup_address, args)
    }
}
