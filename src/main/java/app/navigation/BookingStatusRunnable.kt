package app.navigation

import android.view.View
import app.model.BookingListener
import com.belronex.booking.presentation.BookingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs once the current booking screen's [view] is laid out: the sheet peeks at that screen's
 * height (below the drag handle when it shows) and collapses to it, the map ends where the sheet
 * begins, and the booking is drawn again around it.
 */
class BookingStatusRunnable(private val activity: BookingActivity, private val view: View) : Runnable {

    /** For the booking screen on top ([coordinator]'s activity) and the sheet screen that [listener] tells of. */
    constructor(listener: BookingListener, coordinator: PlaceBookingCoordinatorImpl) :
        this(coordinator.activity as BookingActivity, listener.bookingView)

    override fun run() {
        val navHost = view.parent as? View
        val peekHeight = view.height + (navHost?.top ?: 0)
        activity.bottomSheetBehaviour.setPeekHeight(peekHeight)
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        activity.applyBottomSheetMargin()
        activity.viewModel.reapplyBooking()
    }
}
