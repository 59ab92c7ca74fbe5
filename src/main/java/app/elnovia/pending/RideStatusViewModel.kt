package app.elnovia.pending

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.BookingRepository
import app.elnovia.poll
import app.model.BookingDetails
import app.model.BookingStatus
import base.BaseViewModel
import event.Event
import kotlinx.coroutines.Job

/**
 * Watches the placed booking while a page shows ([watch] until [onViewPaused]) and closes the page
 * for where the booking belongs: at once ([untilDriver] false, the pending page), or once a driver is
 * assigned, the ride is over or the booking is gone (the page waiting for the booking's confirmation).
 */
class RideStatusViewModel(
    application: Application,
    private val bookingRepository: BookingRepository
) : BaseViewModel(application) {

    val bookingLiveData = MutableLiveData<BookingDetails?>()

    val closePageLiveData = MutableLiveData<Event<BookingDetails?>>()

    private var polling: Job? = null

    fun watch(untilDriver: Boolean) {
        polling?.cancel()
        polling = poll {
            bookingRepository.loadBooking()
            val booking = bookingRepository.booking
            bookingLiveData.postValue(booking)
            if (!untilDriver || booking == null || booking.status?.showDriver == true || booking.status == BookingStatus.FINISHED) {
                closePageLiveData.postValue(Event(booking))
                polling?.cancel()
            }
        }
    }

    fun onViewPaused() {
        polling?.cancel()
    }
}
