package app.confirmation

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.model.BookingDetails
import common.DialogData
import common.ObservableField
import event.Event
import results.DataResult
import routes.RouteCoordinates

/**
 * A booking's confirmation screen: the texts and route it shows, and what its buttons and its
 * cancel dialog do.
 */
interface ConfirmationViewModel {
    fun onBackPressed()
    fun onDialogDismissed()
    fun getIcon(): MutableLiveData<Drawable>
    fun getCloseText(): MutableLiveData<String>
    fun getRouteCoordinates(): MutableLiveData<Event<RouteCoordinates>>
    fun cancelBooking()
    fun getCancelText(): MutableLiveData<String>
    fun getPickupText(): MutableLiveData<String>
    fun getStatusText(): MutableLiveData<String>
    fun getDialogEvents(): MutableLiveData<Event<DialogData>>
    fun getCancelButtonLiveText(): MutableLiveData<String>
    fun getContactButtonText(): MutableLiveData<String>
    fun getErrorEvents(): MutableLiveData<ObservableField<String>>
    fun isLoading(): MutableLiveData<Boolean>
    fun addToCalendar()
    fun onPause()

    /** Runs the startup check, from a reset state. */
    fun init()

    /** The booking the screen confirms. */
    suspend fun fetchBooking(): DataResult<BookingDetails>

    /** The contact button asks for the company's support. */
    fun onContactClicked() = openSupport()

    fun openRebooking()
    fun openBookingDetails()
    fun openSupport()
    fun openPaymentOptions()
    fun openDriverDetails()
    fun openTrackDriver()
}
