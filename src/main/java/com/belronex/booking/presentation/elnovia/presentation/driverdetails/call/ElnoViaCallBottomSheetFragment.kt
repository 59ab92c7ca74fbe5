/*
 * Shows a bottom-sheet dialog bound to its view model, with two clickable views that each get a
 * click listener holding this fragment and an index. Cancelling the sheet runs the view model's
 * cancelAction, and onCreateView ends by calling the view model's onViewReady.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import call.RideTrackingCallClickListener
import call.RideTrackingCallViewModel
import com.limolabs.hamiltoncab.booking.R
import databinding.RideTrackingCallBinding
import app.di.BaseBottomSheetFragment

class ElnoViaCallBottomSheetFragment : BaseBottomSheetFragment<RideTrackingCallViewModel>(RideTrackingCallViewModel::class.java) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Runs when the user cancels, as with back or an outside tap, not on a programmatic dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.cancelAction.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RideTrackingCallBinding>(inflater,
            R.layout.fragment_ride_tracking_call_bottom_sheet,
            container,
            false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The view suffixed 1 gets index 0 and the view suffixed 0 gets index 1.
        binding.elnoViaCallDialerFragment1.setOnClickListener(RideTrackingCallClickListener(this, DEFAULT_INDEX))
        binding.elnoViaCallDialerFragment0.setOnClickListener(RideTrackingCallClickListener(this, 1))
        viewModel.onViewReady()
        return binding.root
    }
}
