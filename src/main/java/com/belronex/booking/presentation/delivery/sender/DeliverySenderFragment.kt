package com.belronex.booking.presentation.delivery.sender

import com.belronex.booking.presentation.delivery.DeliveryEditFragment
import com.limolabs.hamiltoncab.booking.R
import server.DeliveryServer

/** Who sends the delivery: a name and a phone. */
class DeliverySenderFragment : DeliveryEditFragment(R.string.delivery_form_label_sender, R.string.delivery_edit_name_hint) {

    override fun contact(order: DeliveryServer.Order) = order.sender
}
