package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belronex.booking.presentation.elnovia.presentation.pending.RideStatusFragment
import com.limolabs.hamiltoncab.booking.R

/**
 * The wait for a booking to be confirmed: it shows until a driver takes the booking, and the
 * passenger can cancel it from here.
 */
class WaitingConfirmationFragment : RideStatusFragment(untilDriver = true) {

    /** The booking screen's view model factory, which gives [activityViewModel]. */
    var activityViewModelFactory: ViewModelProvider.Factory
        get() = bookingViewModelFactory
        set(value) {
            bookingViewModelFactory = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pendingRideTrackingStatus.setText(R.string.elnoVia_waiting_confirmation_title)
        binding.pendingRideTrackingCancelJourney.visibility = View.VISIBLE
        binding.pendingRideTrackingCancelJourney.setOnClickListener {
            findNavController().navigate(R.id.nav_graph_ride_tracking_waiting_confirmation_cancellation_reasons)
        }
    }
}
