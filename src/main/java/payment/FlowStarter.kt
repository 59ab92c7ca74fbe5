package payment

import android.os.Bundle
import app.pairing.navigation.BookingFragment
import com.limolabs.hamiltoncab.booking.R

/** The booking's payment flow: opens the payment authorization on the booking screen. */
class FlowStarter(private val bookingFragment: BookingFragment) {

    suspend fun start() {
        bookingFragment.navigate(R.id.nav_graph_booking_payment_authorization, Bundle())
    }
}
