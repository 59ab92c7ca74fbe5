package app.booking

import com.belronex.booking.presentation.BookingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs once the booking screen is laid out, by [index]: 0 (a recreated screen) puts the map's
 * bottom margin back at the sheet's peek; 1 (a screen that wants the whole sheet) expands the
 * sheet and draws the booking again.
 */
class ViewPostRunnable(private val activity: BookingActivity, private val index: Int) : Runnable {

    override fun run() {
        when (index) {
            0 -> activity.applyBottomSheetMargin()
            else -> {
                activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                activity.viewModel.reapplyBooking()
            }
        }
    }
}
