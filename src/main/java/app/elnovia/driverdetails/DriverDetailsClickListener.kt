package app.elnovia.driverdetails

import android.view.View
import androidx.navigation.fragment.findNavController
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.limolabs.hamiltoncab.booking.R

/**
 * A tap on the driver panel: index 0 opens the call sheet, 1 the reasons for cancelling, 2 (the
 * map area) shows the booking on the map again.
 */
class DriverDetailsClickListener(val driverDetailsFragment: DriverDetailsFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = driverDetailsFragment.viewModel
        when (index) {
            0 -> {
                viewModel.onCallDriverClicked()
                driverDetailsFragment.findNavController().navigate(R.id.nav_graph_ride_tracking_call)
            }
            1 -> {
                viewModel.onCancelClicked()
                driverDetailsFragment.findNavController().navigate(R.id.nav_graph_ride_tracking_driver_details_cancellation_reasons)
            }
            else -> {
                viewModel.onPickupClicked()
                driverDetailsFragment.activityViewModel.refreshMapState()
            }
        }
    }
}
