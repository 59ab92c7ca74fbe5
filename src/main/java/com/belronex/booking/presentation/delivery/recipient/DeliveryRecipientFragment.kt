package com.belronex.booking.presentation.delivery.recipient

import com.belronex.booking.presentation.delivery.DeliveryEditFragment
import com.limolabs.hamiltoncab.booking.R
import server.DeliveryServer

/** Who receives the delivery: a name and a phone. */
class DeliveryRecipientFragment : DeliveryEditFragment(R.string.delivery_form_label_recipient, R.string.delivery_edit_name_hint) {

    override fun contact(order: DeliveryServer.Order) = order.recipient
}
