/*
 * Edits the order's description of what is delivered; with no contact, only the text field shows.
 */
package com.belronex.booking.presentation.delivery.summary

import com.belronex.booking.presentation.delivery.DeliveryEditFragment
import com.limolabs.hamiltoncab.booking.R
import server.DeliveryServer

/** What is delivered. */
class DeliverySummaryFragment : DeliveryEditFragment(R.string.delivery_form_label_order, R.string.delivery_edit_order_hint) {

    override fun text(order: DeliveryServer.Order) = order.description

    /**
     * Gets the trimmed text, or null when it is blank.
     */
    override fun save(order: DeliveryServer.Order, text: String?) {
        order.description = text
    }
}
