package com.belronex.booking.presentation.confirmation.cancellationreason

import app.cancellationreason.CancelBookingReasonBottomSheet

/** Why the passenger cancels a booking made for later. */
class PrebookingConfirmationCancellationReasonListBottomSheetFragment : CancelBookingReasonBottomSheet()
