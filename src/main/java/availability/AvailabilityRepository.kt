package availability

import androidx.lifecycle.MutableLiveData
import event.Event
import server.BookingServer

/** Whether a driver can take the account's draft from its pickup now, posted on each [refresh]. */
class AvailabilityRepository(private val bookingServer: BookingServer) {

    val availabilityEvents = MutableLiveData<Event<AvailabilityEvent>>()

    /** Posts the availability at the draft's pickup; nothing without a pickup. */
    fun refresh() {
        val pickup = bookingServer.draft()?.pickup ?: return
        val state = if (bookingServer.isAvailable(pickup.latitude, pickup.longitude)) {
            AvailabilityState.AVAILABLE
        } else {
            AvailabilityState.UNAVAILABLE
        }
        availabilityEvents.postValue(Event(AvailabilityEvent(state)))
    }
}
