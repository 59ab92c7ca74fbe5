package com.belronex.booking.presentation.delivery

import address.AddressArgs
import com.belronex.core.presentation.AddressFieldType
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.limolabs.hamiltoncab.booking.R

/** The delivery order's actions (what Safe Args would generate from the graph). */
object DeliveryOrderFragmentDirections {

    /** The address screen for the field [args] names: a delivery's pickup or destination is searched on its own screen. */
    fun actionDeliverOrderToAddressFields(args: AddressArgs): NavDirections = object : NavDirections {
        override fun getActionId() = when (args.fieldType) {
            AddressFieldType.DELIVERY_PICKUP -> R.id.nav_graph_delivery_search_pickup
            AddressFieldType.DELIVERY_DESTINATION -> R.id.nav_graph_delivery_search_destination
            else -> R.id.action_delivery_order_to_address_fields
        }
        override fun getArguments(): Bundle = args.toBundle()
    }

    fun actionDeliveryToDeliverySummary(): NavDirections = ActionOnlyNavDirections(R.id.action_delivery_to_delivery_summary)

    fun actionDeliveryToDeliverySender(): NavDirections = ActionOnlyNavDirections(R.id.action_delivery_to_delivery_sender)

    fun actionDeliveryToDeliveryRecipient(): NavDirections = ActionOnlyNavDirections(R.id.action_delivery_to_delivery_recipient)

    fun actionDeliveryToDeliveryDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_delivery_to_delivery_details)
}
