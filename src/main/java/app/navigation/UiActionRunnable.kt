package app.navigation

import android.widget.Toast
import androidx.annotation.StringRes
import com.belronex.booking.presentation.BookingActivity
import com.limolabs.hamiltoncab.booking.R

/**
 * One UI step of the booking flow, by action code (see [PlaceBookingCoordinatorImpl]): a message, a screen of the
 * booking graph, or the booking screen's loading and banner state. Run on the UI thread of the activity on top.
 */
class UiActionRunnable(private val coordinator: PlaceBookingCoordinatorImpl, private val action: Int) : Runnable {

    override fun run() {
        val navController = coordinator.getNavController()
        val bookingActivity = coordinator.activity as? BookingActivity
        when (action) {
            0 -> toast(R.string.coordinator_timeout)
            1 -> toast(R.string.coordinator_price_updated)
            2 -> toast(R.string.coordinator_eta_updated)
            3 -> toast(R.string.coordinator_payment_error)
            4 -> navController?.navigate(R.id.nav_graph_rating)
            5, 18 -> {
                navController?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
                // The booking being built was dropped: the map starts again from the pickup.
                bookingActivity?.viewModel?.load()
            }
            6 -> navController?.popBackStack(R.id.nav_graph_booking_offer, true)
            7 -> toast(R.string.coordinator_no_driver_found)
            8 -> toast(R.string.coordinator_no_offers)
            9 -> toast(R.string.coordinator_booking_saved)
            10 -> toast(R.string.coordinator_invalid_location)
            11 -> navController?.navigate(R.id.nav_graph_booking_pre_booking_confirmation_cancellation_reasons)
            // The ride tracking opens on its first screen, which moves on to where the ride is (the driver's, for 22).
            12, 22, 23 -> navController?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking)
            13 -> {
                toast(R.string.coordinator_booking_upcoming)
                navController?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
                bookingActivity?.viewModel?.load()
            }
            14 -> bookingActivity?.stopBannerAnimation()
            15 -> bookingActivity?.viewModel?.isLoading?.value = true
            16 -> navController?.navigate(R.id.nav_graph_booking_offer)
            17 -> navController?.navigate(R.id.nav_graph_booking_address_for_offer)
            19 -> {
                toast(R.string.coordinator_driver_arriving)
                navController?.navigate(R.id.nav_graph_ride_tracking_action_driver_details)
            }
            20 -> navController?.navigateUp()
            21 -> toast(R.string.coordinator_retry)
            24 -> toast(R.string.coordinator_confirmation_error)
            25 -> bookingActivity?.viewModel?.isLoading?.value = false
        }
    }

    private fun toast(@StringRes text: Int) {
        coordinator.activity?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() }
    }
}
