package app.booking

import androidx.fragment.app.FragmentManager
import com.belronex.booking.presentation.BookingActivity

/** A screen of the booking flow came or went: the sheet is set up for the one now shown. */
class FragmentBackStackListener(private val activity: BookingActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        activity.updateBottomSheetForFragment()
    }
}
