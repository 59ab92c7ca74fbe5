/*
 * Edits the order's notes for the courier on the shared edit screen and adds a delivery-type row
 * that opens the type sheet. With no contact, the phone field stays hidden and is never written.
 * The type label is read again from the order each time this screen's back-stack entry resumes.
 */
package com.belronex.booking.presentation.delivery.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import app.model.DeliveryType
import com.belronex.booking.presentation.delivery.DeliveryEditFragment
import com.limolabs.hamiltoncab.booking.R
import delivery.labels.getDeliveryTypeLabel
import server.DeliveryServer

/** The delivery's type, picked on its sheet, and notes for the courier. */
class DeliveryDetailsFragment : DeliveryEditFragment(R.string.delivery_form_label_details, R.string.delivery_edit_details_hint) {

    /**
     * The text field shows the order's details instead of a contact name.
     */
    override fun text(order: DeliveryServer.Order) = order.details

    override fun save(order: DeliveryServer.Order, text: String?) {
        order.details = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = view.requireViewById<TextView>(R.id.delivery_edit_type)
        type.visibility = View.VISIBLE
        type.setOnClickListener { findNavController().navigate(R.id.nav_graph_delivery_type_list) }
        // The type picked shows when its sheet closes back to this screen.
        findNavController().getBackStackEntry(R.id.nav_graph_delivery_details).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // This also runs on the first resume. A missing type leaves the label empty, and a
                // stored type must be a DeliveryType name or valueOf throws.
                type.text = viewModel.order().type?.let { getDeliveryTypeLabel(requireContext(), DeliveryType.valueOf(it)) }
            }
        })
    }
}
