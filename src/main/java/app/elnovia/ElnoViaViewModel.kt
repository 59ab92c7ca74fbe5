package app.elnovia

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.BookingRepository
import app.di.ArrivedBanner
import app.model.BookingDetails
import app.model.BookingStatus
import base.BaseViewModel
import event.Event
import kotlinx.coroutines.Job
import results.DataResult
import session.SessionCheck

/**
 * A ride-tracking screen: while it shows ([refresh] until [onViewPaused]) it loads the placed
 * booking, its driver and vehicle again and again, and [refreshStatus] reacts to each load. The
 * page closes once the ride is over, or the account is signed out or has no booking placed any more.
 */
abstract class ElnoViaViewModel(
    application: Application,
    val bookingRepository: BookingRepository,
    val driverRepository: BookingRepository,
    val sessionRepository: SessionCheck,
    eventLogger: EventLogger,
    val loadBooking: suspend () -> Unit,
    val loadDriver: suspend () -> Unit,
    val loadVehicle: suspend () -> Unit
) : BaseViewModel(application) {

    val bookingLiveData = MutableLiveData<BookingDetails?>()

    var booking: BookingDetails? = null
        private set

    /** The booking now, before the next load replaces it. */
    val currentBooking: BookingDetails?
        get() = booking

    /** The booking before the last load. */
    var previousBooking: BookingDetails? = null

    val arrivedBanner = MutableLiveData<Event<ArrivedBanner>>()

    val closePageLiveData = MutableLiveData<Event<BookingDetails?>>()

    private var polling: Job? = null

    abstract fun onScreenShown()

    abstract fun refreshStatus()

    abstract fun onCallDriverClicked()

    abstract fun onMessageDriverClicked()

    abstract fun onCancelClicked()

    abstract fun onPickupClicked()

    override fun refresh() {
        onScreenShown()
        polling?.cancel()
        polling = poll {
            val signedIn = (sessionRepository.check() as? DataResult.ResourceSuccess)?.data == true
            if (signedIn) {
                loadBooking()
                loadDriver()
                loadVehicle()
            }
            booking = if (signedIn) bookingRepository.booking else null
            bookingLiveData.postValue(booking)
            refreshStatus()
            if (booking == null || booking?.status == BookingStatus.FINISHED) {
                closePageLiveData.postValue(Event(booking))
                polling?.cancel()
            }
        }
    }

    fun onViewPaused() {
        polling?.cancel()
    }
}
