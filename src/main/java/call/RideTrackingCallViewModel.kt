package call

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import server.BookingServer

/**
 * The two ways to call the driver of the placed booking: the driver's own number, or the dispatch
 * line that puts the passenger through to them.
 */
class RideTrackingCallViewModel(
    application: Application,
    private val bookingServer: BookingServer,
    private val eventLogger: EventLogger
) : BaseViewModel(application) {

    /** The driver's number; null while the booking has no driver with one. */
    val driverPhone = MutableLiveData<String?>()

    val dispatchPhone = MutableLiveData<String>()

    /** The sheet was closed without calling. */
    val cancelAction: () -> Unit = { eventLogger.log(CALL_CANCELLED_EVENT) }

    fun onViewReady() {
        viewModelScope.launch(Dispatchers.IO) {
            val driver = bookingServer.bookingInProgress()?.driverId?.let(bookingServer::driver)
            driverPhone.postValue(driver?.phone?.takeIf { it.isNotEmpty() })
            dispatchPhone.postValue(BookingServer.DISPATCH_PHONE)
        }
    }

    companion object {
        const val CALL_CANCELLED_EVENT = "ride_tracking_call_cancelled"
    }
}
