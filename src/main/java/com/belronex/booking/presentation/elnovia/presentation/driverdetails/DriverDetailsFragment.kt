/*
 * Binds a screen to its view model, attaches three click listeners and two LiveData observers, and
 * reports each data-binding rebind to the activity view model. The click listeners get indexes 0,
 * 1 and 2 and the observers 0 and 1, all holding this fragment; DEFAULT_INDEX supplies the 0 in
 * both series. After setup the activity view model gets onViewReady, and refresh and onViewPaused
 * follow the resume and pause callbacks.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.booking.BaseViewModelFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import com.limolabs.hamiltoncab.booking.R
import databinding.DriverDetailsBinding
import app.elnovia.driverdetails.DriverDetailsClickListener
import app.elnovia.driverdetails.DriverDetailsObserver
import app.elnovia.driverdetails.DriverDetailsViewModel

class DriverDetailsFragment : BaseViewModelFragment<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Kept local; the listeners and rebind callback are set on it here and nothing else in the
        // class reads it later.
        val binding = DataBindingUtil.inflate<DriverDetailsBinding>(inflater, R.layout.fragment_driver_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.driverDetailsCallDriver.setOnClickListener(DriverDetailsClickListener(this, DEFAULT_INDEX))
        binding.driverDetailsCancelJourney.setOnClickListener(DriverDetailsClickListener(this, 1))
        binding.driverDetailsElnoViaMapFragment.setOnClickListener(DriverDetailsClickListener(this, 2))
        // onBound runs after the binding has applied its data, so onContentRebound fires on every
        // rebind, not only the first.
        val rebindCallback = object : OnRebindCallback<ViewDataBinding>() {
            override fun onBound(data: ViewDataBinding) {
                activityViewModel.onContentRebound()
            }
        }
        binding.addOnRebindCallback(rebindCallback)
        viewModel.apply {
            // Both observers use viewLifecycleOwner, so they are removed together with the view.
            driverLiveData.observe(
                viewLifecycleOwner,
                DriverDetailsObserver(driverDetailsFragment = this@DriverDetailsFragment, DEFAULT_INDEX)
            )
            closePageLiveData.observe(
                viewLifecycleOwner,
                DriverDetailsObserver(driverDetailsFragment = this@DriverDetailsFragment, 1)
            )
        }
        activityViewModel.onViewReady()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
