/*
 * Adds a country list from the view model to the shared add-payment-method form. Each emission
 * replaces the adapter's contents instead of appending to them, and the observation ends when the
 * view is destroyed.
 */
package com.belronex.passengerapp.presentation.payments.presentation.addpaymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.addpaymentmethod.AddPaymentMethodFragment

/** The add-card form; the country field suggests the countries the view model loads. */
class AddCardFragment : AddPaymentMethodFragment<AddCardViewModel>(AddCardViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewModel.countryNames.observe(viewLifecycleOwner) {
            adapter.clear()
            adapter.addAll(it)
        }
        return view
    }
}
