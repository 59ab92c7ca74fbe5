/*
 * A ride-tracking page bound to RideStatusViewModel. The view model watches the booking from
 * resume to pause, and the page closes once for each close event the view model posts.
 */
package com.belronex.booking.presentation.elnovia.presentation.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.BaseViewModelFragment
import app.elnovia.closeRidePage
import app.elnovia.pending.RideStatusViewModel
import b8.FragmentPendingElnoViaBinding
import com.limolabs.hamiltoncab.booking.R

/**
 * A ride-tracking page that watches the placed booking while it shows, and leaves for where the
 * booking belongs: at once, or ([untilDriver]) once a driver takes it.
 */
abstract class RideStatusFragment(private val untilDriver: Boolean) :
    BaseViewModelFragment<RideStatusViewModel>(RideStatusViewModel::class.java) {

    /**
     * Set in onCreateView, so subclasses can read it from onViewCreated on, but not earlier.
     */
    lateinit var binding: FragmentPendingElnoViaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_ride_tracking, container, false)
        // LiveData bound in the layout updates only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Events give their content only once, so a close that is delivered again after the view
        // is rebuilt is skipped.
        viewModel.closePageLiveData.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled) {
                closeRidePage(event.getContentIfNotHandled())
            }
        }
        activityViewModel.onViewReady()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new watch, so returning to the page resumes watching.
        viewModel.watch(untilDriver)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the watch started in onResume.
        viewModel.onViewPaused()
    }
}
