package awaiting

import android.graphics.drawable.Animatable
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.elnovia.closeRidePage
import app.model.BookingDetails
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import com.limolabs.hamiltoncab.booking.R
import event.Event

/**
 * The wait's streams, by index: 0 a driver accepted (the gear stops), 1 the offer went out (the
 * gear spins), 2 a driver is called (the status says so), 3 the reasons for cancelling open, 4 the
 * booking changed (its pickup shows), 5 the page closes for where the booking now is.
 */
class AssigningDriverObserver(val assigningDriverFragment: AssigningDriverFragment, val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = assigningDriverFragment
        if (index == 4) {
            fragment.binding.assigningDriverPickup.text = (value as BookingDetails?)?.address
            return
        }
        val event = value as Event<*>
        if (event.hasBeenHandled) return
        val content = event.getContentIfNotHandled()
        when (index) {
            0 -> fragment.stopAnimation()
            1 -> (fragment.binding.assigningDriverSpinningGear.drawable as? Animatable)?.start()
            2 -> fragment.binding.assigningDriverStatus.setText(R.string.elnoVia_assigning_calling_driver)
            3 -> fragment.findNavController().navigate(R.id.nav_graph_ride_tracking_assigning_driver_cancellation_reasons)
            else -> fragment.closeRidePage(content as BookingDetails?)
        }
    }
}
