package com.belronex.booking.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.address.AddressViewModel
import app.booking.BaseViewModelFragment
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.booking.R

/**
 * Shown when the offer's route is outside the area served: says so and sends the user to change
 * the route, starting with the pickup.
 */
class AddressNoCoverageOnOfferErrorFragment : BaseViewModelFragment<AddressViewModel>(AddressViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_address_no_coverage, container, false).apply {
            findViewById<Button>(R.id.fragment_address_no_coverage_button)!!.setOnClickListener {
                findNavController().navigate(
                    R.id.nav_graph_booking_address_for_offer,
                    bundleOf("fieldType" to AddressFieldType.PICKUP.name)
                )
            }
        }
}
