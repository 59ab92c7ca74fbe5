package app.booking

import tracking.AnalyticsEvent
import base.getDrawable
import base.getString
import base.trackEvent
import app.booking.chip.ChipState
import app.booking.chip.ChipStateText
import app.booking.chip.ChipStateWithIcon
import event.Event
import com.limolabs.hamiltoncab.R

internal suspend fun BookingViewModel.primaryChipDisplay() {
    // Called as each of the two jobs ends: the chip is posted once neither is still running.
    if (bookingInProgressJob?.isActive == true || refreshJob?.isActive == true) return

    // An active booking wins over the pickup, which only feeds the destination prompt.
    val chipState: ChipState = bookingInProgress?.let {
        val label = getString(R.string.pickup_screen_booking_in_progress)
        val icon = getDrawable(R.drawable.avd_status)
        ChipStateWithIcon(label, icon)
    } ?: run {
        val label = booking.pickupAddress?.let {
            getString(R.string.pickup_screen_label_nameEnterDestination, it.shortDescription())
        } ?: getString(R.string.pickup_screen_label_nameEnterDestination_fallback)
        ChipStateText(label)
    }

    // Logged only when the in-progress chip is not already the one shown
    if (chipState is ChipStateWithIcon
            && tripState.value?.peekContent() != chipState) {
        trackEvent(analyticsTracker, AnalyticsEvent.BOOKING_IN_PROGRESS_SHOWN)
    }

    tripState.postValue(Event(chipState))
}
