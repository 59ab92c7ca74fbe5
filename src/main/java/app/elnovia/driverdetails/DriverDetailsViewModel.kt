/*
 * Drives the driver-details screen for the current booking. Three LiveData streams are derived
 * from bookingLiveData and recompute whenever the booking changes: vehicle, driver and ETA display
 * data. The click handlers each log an analytics action through eventLogger. refreshStatus posts
 * the arrived banner and uses lastStatus to send a status view event only when the status changed
 * since its previous call. onScreenShown sends that event unconditionally, and the events are sent
 * from a coroutine in viewModelScope.
 */
package app.elnovia.driverdetails

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import base.sendEvent
import base.getString
import base.trackEvent
import app.data.BookingRepository
import app.di.ArrivedBanner
import app.driver.DriverViewModel
import app.events.CallDriverAction
import app.events.CancelBookingAction
import app.events.MessageDriverAction
import app.events.PickupAction
import app.events.TrackEnRouteEvent
import app.events.TrackInProgressEvent
import app.format.PercentFormat
import app.format.PriceFormat
import app.model.BookingDetails
import app.model.BookingStatus
import app.model.describe
import app.elnovia.ElnoViaViewModel
import session.SessionCheck
import event.Event
import com.limolabs.hamiltoncab.R
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

class DriverDetailsViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    driverRepository: BookingRepository,
    sessionRepository: SessionCheck,
    val priceFormat: PriceFormat,
    val percentFormat: PercentFormat,
    loadBooking: suspend () -> Unit,
    loadDriver: suspend () -> Unit,
    loadVehicle: suspend () -> Unit,
    val eventLogger: EventLogger,
    val onCallDriver: () -> Unit,
    val onMessageDriver: () -> Unit
) : ElnoViaViewModel(
    application,
    bookingRepository,
    driverRepository,
    sessionRepository,
    eventLogger,
    loadBooking,
    loadDriver,
    loadVehicle
) {

    /**
     * Status seen at the previous refreshStatus call. It starts null, so the first non-null status
     * counts as a change and sends a view event.
     */
    var lastStatus: BookingStatus? = null

    /** Vehicle information for the given booking. */
    val vehicleLiveData: LiveData<VehicleViewModel?> = bookingLiveData.map { booking: BookingDetails? ->
        booking?.let { current ->
            current.vehicle?.let {
                // Emits null when there is no booking or the booking has no vehicle.
                VehicleViewModel(IntPair(it.color, it.maxPassengers), describeVehicle(current))
            }
        }
    }

    /** Driver information used in the view. */
    val driverLiveData: LiveData<DriverViewModel?> = bookingLiveData.map { booking: BookingDetails? ->
        booking?.takeIf { it.status?.showDriver == true }
            ?.let {
                // Built only when the booking status has showDriver set to true. A null booking or
                // null status yields null.
                DriverViewModel(
                    profilePictureUrl = it.driverPhotoPath,
                    initials = initialsFor(it.driverName)
                )
            }
    }

    /** Ride estimation time and distance. */
    val etaLiveData: LiveData<EtaInfo?> = bookingLiveData.map { booking: BookingDetails? ->
        booking?.let {
            // Whole minutes from now until problemDate, truncated to Int, so a time already past
            // gives a negative count. The same number selects the plural form and fills it in.
            val etaDays = OffsetDateTime.now().until(it.problemDate, ChronoUnit.MINUTES).toInt()
            // dateDisplay carries the raw problemDate and a format resource id rather than a
            // formatted string.
            EtaInfo(
                bookingIdText = getApplication<Application>().getString(
                    R.string.elnoVia_pickupPanel_bookingId,
                    it.localId
                ),
                etaDaysText = getApplication<Application>().resources.getQuantityString(
                    R.plurals.elnoVia_screen_etaDays,
                    etaDays,
                    etaDays
                ),
                dateDisplay = DateDisplay(
                    DateType.TIME,
                    DateFormatId(R.string.confirmation_bookingTime_format, it.problemDate)
                ),
                distanceText = getApplication<Application>().getString(
                    R.string.elnoVia_screen_content_etaDistance,
                    it.distanceEstimate
                )
            )
        }
    }

    /**
     * Sends the status view event on every showing, whatever lastStatus holds.
     */
    override fun onScreenShown() {
        trackViewedEventByStatus()
    }

    override fun onCallDriverClicked() {
        trackEvent(eventLogger, CallDriverAction)
    }

    override fun refreshStatus() {
        booking?.let {
            // Nothing is posted while booking is null. Every status except ARRIVED_AT_PICKUP posts
            // an empty status text with the cancel slider hidden.
            arrivedBanner.postValue(
                Event(
                    ArrivedBanner(
                        status = if (it.status == BookingStatus.ARRIVED_AT_PICKUP) {
                            getString(R.string.elnoVia_screen_arrived_status)
                        } else {
                            ""
                        },
                        showCancelSlider = it.status == BookingStatus.ARRIVED_AT_PICKUP
                    )
                )
            )
        }

        // The comparison runs before lastStatus is updated, so a repeated status sends no event.
        // For example, DRIVER_EN_ROUTE twice in a row sends once, and null followed by null sends
        // nothing.
        if (lastStatus != booking?.status) {
            trackViewedEventByStatus()
        }

        // Stored after the check so the next call compares against this status.
        lastStatus = booking?.status
    }

    override fun onMessageDriverClicked() {
        trackEvent(eventLogger, MessageDriverAction)
    }

    override fun onCancelClicked() {
        trackEvent(eventLogger, CancelBookingAction)
    }

    /**
     * Returns null when the booking has no vehicle.
     */
    fun describeVehicle(booking: BookingDetails): String? =
        booking.vehicle?.describe(getApplication<Application>())

    override fun refresh() {
        // Snapshot taken before super.refresh() runs, so previousBooking keeps the booking as it
        // was before this refresh.
        previousBooking = currentBooking

        super.refresh()
    }

    override fun onPickupClicked() {
        trackEvent(eventLogger, PickupAction)
    }

    fun trackViewedEventByStatus() {
        // booking is read inside the coroutine, so the event reflects the status when the
        // coroutine runs, not when it was launched. Only en-route and passenger-on-board send an
        // event; any other status, and null, sends nothing.
        viewModelScope.launch(Dispatchers.Default) {
            when (booking?.status) {
                BookingStatus.DRIVER_EN_ROUTE -> sendEvent(eventLogger, TrackEnRouteEvent)
                BookingStatus.PASSENGER_ON_BOARD -> sendEvent(eventLogger, TrackInProgressEvent)
                else -> {
                }
            }
        }
    }
}
