package coordinator

import android.os.Bundle
import app.pairing.navigation.PairingNavigator
import com.limolabs.hamiltoncab.booking.R

/** The delivery flow: opens the delivery order on the booking screen. */
class NavigationFlow(private val bookingFragment: PairingNavigator) {

    suspend fun start() {
        bookingFragment.navigate(R.id.nav_graph_delivery_order, Bundle())
    }
}
