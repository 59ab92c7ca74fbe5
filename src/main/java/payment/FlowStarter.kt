package payment

import android.os.Bundle
import app.pairing.navigation.PairingNavigator
import com.limolabs.hamiltoncab.booking.R

/** The booking's payment flow: opens the payment authorization on the booking screen. */
class FlowStarter(private val bookingFragment: PairingNavigator) {

    suspend fun start() {
        bookingFragment.navigate(R.id.nav_graph_booking_payment_authorization, Bundle())
    }
}
