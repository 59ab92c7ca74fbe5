package com.belronex.booking.presentation.delivery.date

import bookingbase.DateBottomSheetFragment
import delivery.DeliveryDateViewModel

/** When the delivery is picked up: now, or later. */
class DeliveryDateBottomSheetFragment : DateBottomSheetFragment<DeliveryDateViewModel>(DeliveryDateViewModel::class.java)
