/*
 * Implements the confirmation screen's view model. load fetches the booking on the IO dispatcher
 * and publishes the addresses, the route coordinates and a loading/error state through LiveData.
 * Cancel, calendar and dismiss actions go through the repository and the functions passed to the
 * constructor. The booking field is shared state: it is null until a fetch succeeds, and both
 * addToCalendar and cancelBooking read it. Updates use postValue, so they can be made from the IO
 * coroutines; subclasses supply the error-clearing and calendar-outcome hooks.
 */
package app.confirmation

import analytics.EventLogger
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.CancellingLoadingState
import app.di.DismissLoadingState
import dialog.ErrorDialog
import geo.GeoPoint
import app.model.BookingDetails
import base.BaseViewModel
import common.DialogData
import common.ObservableField
import base.getDrawable
import base.getString
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import requests.BookingRequest
import results.ActionResult
import results.DataResult
import routes.RouteCoordinates
import kotlinx.coroutines.launch
import event.Event
import storage.ConfirmationRepository

abstract class ConfirmationViewModelImpl(application: Application,
                                         private val repository: ConfirmationRepository,
                                         private val dismissAction: suspend () -> Unit,
                                         private val calendarEventCreator: (BookingRequest) -> ActionResult,
                                         private val startupStateProvider: () -> ActionResult,
                                         private val cancelAction: suspend() -> Unit): BaseViewModel(application), ConfirmationViewModel {

    private val iconData: MutableLiveData<Drawable> = MutableLiveData()
    private val closeTextData: MutableLiveData<String> = MutableLiveData()
    private val routeCoordinatesData: MutableLiveData<Event<RouteCoordinates>> = MutableLiveData()
    protected val cancelTextData: MutableLiveData<String> = MutableLiveData()
    private val pickupTextData: MutableLiveData<String> = MutableLiveData()
    private val dropoffTextData: MutableLiveData<String> = MutableLiveData()
    @JvmField protected val errorEvents: MutableLiveData<ObservableField<String>> = MutableLiveData()
    private val loadingData: MutableLiveData<Boolean> = MutableLiveData()
    protected val cancelButtonData: MutableLiveData<String> = MutableLiveData()
    private val contactButtonData: MutableLiveData<String> = MutableLiveData()
    private val dialogEvents: MutableLiveData<Event<DialogData>> = MutableLiveData()

    /**
     * Null before load succeeds and again after init resets it. While it or its id is null,
     * cancelBooking skips the server call and addToCalendar uses empty strings.
     */
    var booking: BookingDetails? = null

    private val pageViews = EventLogger()

    override fun onBackPressed() {
        dismissDialog()
    }

    /**
     * Consumes any pending dialog event, then posts a fresh DISMISS event for observers.
     */
    override fun onDialogDismissed() {
        clearDialog()
        dialogEvents.postValue(Event(DialogData.DISMISS))
    }

    override fun getIcon(): MutableLiveData<Drawable> {
        return iconData
    }

    override fun getCloseText(): MutableLiveData<String> {
        return closeTextData
    }

    override fun getRouteCoordinates(): MutableLiveData<Event<RouteCoordinates>> {
        return routeCoordinatesData
    }

    /**
     * Hides errors and shows the cancelling state before any network call. With a booking id, the
     * repository call runs on IO: success runs cancelAction, and an error posts an ErrorDialog
     * event. invokeOnCompletion posts DismissLoadingState whether the coroutine finishes, fails or
     * is cancelled. Without an id, the loading state is dismissed at once.
     */
    override fun cancelBooking() {
        startCancelling()
        loadingEvents.postValue(Event(CancellingLoadingState))

        booking?.id?.let{

            viewModelScope.launch(Dispatchers.IO) {
                val result = repository.cancelBooking(it)
                if (result is ActionResult.Success) {
                    cancelAction.invoke()
                } else if (result is ActionResult.Error) {
                    errorEvent.postValue(Event(ErrorDialog()))
                }
            }.invokeOnCompletion { loadingEvents.postValue(Event(DismissLoadingState)) }
        } ?: loadingEvents.postValue(Event(DismissLoadingState))
    }

    override fun getCancelText(): MutableLiveData<String> {
        return cancelTextData
    }

    override fun getPickupText(): MutableLiveData<String> {
        return pickupTextData
    }

    /**
     * Despite the name, this returns the LiveData that load fills with the destination address.
     */
    override fun getStatusText(): MutableLiveData<String> {
        return dropoffTextData
    }

    override fun getDialogEvents(): MutableLiveData<Event<DialogData>> {
        return dialogEvents
    }

    override fun getCancelButtonLiveText(): MutableLiveData<String> {
        return cancelButtonData
    }

    override fun getContactButtonText(): MutableLiveData<String> {
        return contactButtonData
    }

    override fun getErrorEvents(): MutableLiveData<ObservableField<String>> {
        return errorEvents
    }

    override fun isLoading(): MutableLiveData<Boolean> {
        return loadingData
    }

    abstract fun clearErrors()
    abstract fun onCalendarEventCreated()
    abstract fun onCalendarEventFailed()
    open fun onAddressesLoaded() {}

    /**
     * Runs synchronously on the calling thread. clearErrors runs first so an earlier failure does
     * not stay visible. Missing addresses become empty strings in the title and description, while
     * the summary and pickup address go to BookingRequest possibly null. Success and Error each
     * route to their subclass hook.
     */
    override fun addToCalendar() {
        clearErrors()
        val title = getString(R.string.add_calendar_title, booking?.destinationAddress?.description ?: "")
        val description: String? = getString(R.string.add_calendar_description, booking?.pickupAddress?.description ?: "", booking?.destinationAddress?.description ?: "")
        val result = calendarEventCreator.invoke(BookingRequest(title, description, booking?.summary, booking?.pickupAddress))
        if (result is ActionResult.Success){
            onCalendarEventCreated()
        } else if (result is ActionResult.Error) {
            onCalendarEventFailed()
        }
    }

    override fun onPause() {
    }

    override fun refresh() {
        onTrackPageView()
    }

    /**
     * Resets to state 0, then asks the startup provider. Success triggers a full load and Error
     * shows the error state. Any other result keeps the reset state.
     */
    override fun init() {
        resetState()
        val result = startupStateProvider.invoke()
        if (result is ActionResult.Success) {
            onStartupSuccess()
        } else if (result is ActionResult.Error) {
            onStartupError()
        }
    }

    override fun requestDismiss() {
        // dismissAction is a suspend function and runs inside viewModelScope, so it is cancelled
        // if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction.invoke()
        }
    }

    /**
     * showInitialState and setLoadState(2) both mark loading, and state 2 also hides an earlier
     * error. On success the booking is stored before the texts and route are posted.
     * onAddressesLoaded runs on an IO thread, not the main thread. On ResourceError, state 1 hides
     * the progress and shows the error.
     */
    override fun load() {
        showInitialState()
        setLoadState(2)

        viewModelScope.launch(Dispatchers.IO) {
            val result = fetchBooking()
            if (result is DataResult.ResourceSuccess){
                booking = result.data
                pickupTextData.postValue(booking?.pickupAddress?.description)
                dropoffTextData.postValue(booking?.destinationAddress?.description)
                onAddressesLoaded()

                val pickup: GeoPoint? = booking?.pickupAddress?.coordinates
                val dropoff: GeoPoint? = booking?.destinationAddress?.coordinates
                routeCoordinatesData.postValue(Event(RouteCoordinates(pickup, dropoff)))
                setLoadState(0)
            } else if (result is DataResult.ResourceError) {
                setLoadState(1)
            }
        }
    }

    /**
     * Open so subclasses can post other initial labels. It also sets loading to true ahead of
     * setLoadState.
     */
    open fun showInitialState() {
        iconData.postValue(getDrawable(R.drawable.ic_clear))
        closeTextData.postValue(getString(R.string.generic_close))
        loadingData.postValue(true)
        cancelButtonData.postValue(getString(R.string.elnoVia_long_waiting_cancel_button))
        contactButtonData.postValue(getString(R.string.elnoVia_long_waiting_contact_button))
    }

    /** Asks whether to dismiss (cancel) the booking. */
    private fun dismissDialog() {
        dialogEvents.postValue(Event(DialogData.DISMISS))
    }

    /** Drops a dialog that was asked for and not shown yet. */
    private fun clearDialog() {
        dialogEvents.value?.getContentIfNotHandled()
    }

    /** The cancellation starts: no dialog is pending and no error shows. */
    private fun startCancelling() {
        clearDialog()
        errorEvents.postValue(ObservableField(visible = false))
    }

    /** Forgets the loaded booking and shows the screen as loaded, without an error. */
    private fun resetState() {
        booking = null
        setLoadState(0)
    }

    private fun onStartupSuccess() {
        load()
    }

    private fun onStartupError() {
        setLoadState(1)
    }

    private fun onTrackPageView() {
        // Logs the runtime class's simple name, so each subclass is recorded under its own name.
        pageViews.log(javaClass.simpleName)
    }

    /** 0 loaded, 1 failed (the error shows), 2 loading (the progress shows). */
    private fun setLoadState(state: Int) {
        // Any value other than 1 or 2 behaves like 0. Example: setLoadState(1) posts loading false
        // and an error field with visible true.
        loadingData.postValue(state == 2)
        errorEvents.postValue(ObservableField(visible = state == 1))
    }
}
