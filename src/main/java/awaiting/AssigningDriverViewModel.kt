package awaiting

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.BookingRepository
import app.elnovia.poll
import app.model.BookingDetails
import base.BaseViewModel
import event.Event
import kotlinx.coroutines.Job

/**
 * The wait while the placed booking is offered to drivers: the booking is fetched again and again
 * while the screen shows. Each step of the wait is told once: the offer goes out ([animateOffer]),
 * a driver is called ([animateCallDriver]) and accepts ([animateContactOnSuccess]); then the page
 * closes for the driver details, or for the start when the booking is gone (cancelled).
 */
class AssigningDriverViewModel(
    application: Application,
    private val bookingRepository: BookingRepository,
    private val eventLogger: EventLogger
) : BaseViewModel(application) {

    val bookingLiveData = MutableLiveData<BookingDetails?>()

    val animateOffer = MutableLiveData<Event<Unit>>()

    val animateCallDriver = MutableLiveData<Event<Unit>>()

    val animateContactOnSuccess = MutableLiveData<Event<Unit>>()

    /** Opens the reasons for cancelling the booking. */
    val showBottomSheet = MutableLiveData<Event<Unit>>()

    val closePageLiveData = MutableLiveData<Event<BookingDetails?>>()

    private var polling: Job? = null

    override fun refresh() {
        polling?.cancel()
        animateOffer.postValue(Event(Unit))
        polling = poll {
            bookingRepository.loadBooking()
            val booking = bookingRepository.booking
            bookingLiveData.postValue(booking)
            when {
                booking == null -> close(null)
                booking.status?.showDriver == true -> {
                    animateCallDriver.postValue(Event(Unit))
                    animateContactOnSuccess.postValue(Event(Unit))
                    close(booking)
                }
            }
        }
    }

    private fun close(booking: BookingDetails?) {
        closePageLiveData.postValue(Event(booking))
        polling?.cancel()
    }

    fun onViewPaused() {
        polling?.cancel()
    }

    fun onCancelJourneyClicked() {
        eventLogger.log(CANCEL_JOURNEY_EVENT)
        showBottomSheet.postValue(Event(Unit))
    }

    companion object {
        const val CANCEL_JOURNEY_EVENT = "assigning_driver_cancel_journey"
    }
}
