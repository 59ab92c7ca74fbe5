package com.belronex.booking.presentation.offer.date

import bookingbase.DateBottomSheetFragment
import prebook.PreBookViewModel

/** When the offer's ride is for: now, or pre-booked for later. */
class OfferDateBottomSheetFragment : DateBottomSheetFragment<PreBookViewModel>(PreBookViewModel::class.java)
