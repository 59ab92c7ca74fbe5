package app.elnovia.driverdetails

import androidx.lifecycle.Observer
import app.elnovia.closeRidePage
import app.model.BookingDetails
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import event.Event

/**
 * The driver panel's streams: index 0 (the driver changed) redraws the map with the driver's car,
 * index 1 (the page closes) leaves for where the booking now is.
 */
class DriverDetailsObserver(val driverDetailsFragment: DriverDetailsFragment, val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> driverDetailsFragment.activityViewModel.refreshMapState()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val event = value as Event<BookingDetails?>
                if (!event.hasBeenHandled) {
                    driverDetailsFragment.closeRidePage(event.getContentIfNotHandled())
                }
            }
        }
    }
}
