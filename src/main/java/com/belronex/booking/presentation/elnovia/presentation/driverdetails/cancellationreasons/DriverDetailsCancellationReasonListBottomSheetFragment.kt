package com.belronex.booking.presentation.elnovia.presentation.driverdetails.cancellationreasons

import app.cancellationreason.CancelBookingReasonBottomSheet

/** Why the passenger cancels once a driver is on the way. */
class DriverDetailsCancellationReasonListBottomSheetFragment : CancelBookingReasonBottomSheet()
