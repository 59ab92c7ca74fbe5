package com.belronex.booking.presentation.delivery.deliverytype

import delivery.DeliveryTypeItem
import delivery.DeliveryTypeListViewModel

/** A delivery type row's tap: the type is picked. */
class DeliveryTypeClickListener(private val viewModel: DeliveryTypeListViewModel) {
    fun onClick(item: DeliveryTypeItem) = viewModel.onDeliveryTypeSelected(item.type)
}
