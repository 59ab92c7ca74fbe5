package app.navigation

import android.os.Bundle
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.booking.R

/** Opens the route editor on the [type] field when [isEnabled]; otherwise goes back to the pickup screen. */
class ShowAddressFieldRunnable(
    private val isEnabled: Boolean,
    private val type: AddressFieldType,
    private val coordinator: PlaceBookingCoordinatorImpl
) : Runnable {

    override fun run() {
        val navController = coordinator.getNavController() ?: return
        if (isEnabled) {
            navController.navigate(R.id.nav_graph_booking_address_for_offer, Bundle().apply { putString("fieldType", type.name) })
        } else {
            navController.popBackStack(R.id.nav_graph_booking_pickup_address, false)
        }
    }
}
