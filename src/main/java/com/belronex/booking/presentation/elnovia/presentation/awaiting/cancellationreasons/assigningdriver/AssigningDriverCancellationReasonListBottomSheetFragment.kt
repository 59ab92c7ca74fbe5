package com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.assigningdriver

import app.cancellationreason.CancelBookingReasonBottomSheet

/** Why the passenger cancels while a driver is being assigned. */
class AssigningDriverCancellationReasonListBottomSheetFragment : CancelBookingReasonBottomSheet()
