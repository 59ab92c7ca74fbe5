package com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation

import app.cancellationreason.CancelBookingReasonBottomSheet

/** Why the passenger cancels while the booking waits for confirmation. */
class WaitingConfirmationCancellationReasonListBottomSheetFragment : CancelBookingReasonBottomSheet()
