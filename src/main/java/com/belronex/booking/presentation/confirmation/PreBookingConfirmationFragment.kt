/*
 * Confirmation screen for pre-bookings: it gives the base confirmation fragment the pre-booking
 * cancel title, cancel button text and map summary fragment class, and adds no behaviour of its
 * own.
 */
package com.belronex.booking.presentation.confirmation

import com.limolabs.hamiltoncab.R
import app.confirmation.BaseConfirmationFragment
import map.MapSummaryFragment
import map.PreBookingMapSummaryFragment
import booking.confirmation.PreBookingConfirmationViewModel

class PreBookingConfirmationFragment :
    BaseConfirmationFragment<PreBookingConfirmationViewModel>(PreBookingConfirmationViewModel::class.java) {
    override fun getCancelButtonText(): Int = R.string.preBookConfirmation_dialog_text_cancel

    override fun getMapSummaryFragmentClass(): Class<out MapSummaryFragment> = PreBookingMapSummaryFragment::class.java

    override fun getCancelTitle(): Int = R.string.preBookConfirmation_dialog_title_cancel
}
