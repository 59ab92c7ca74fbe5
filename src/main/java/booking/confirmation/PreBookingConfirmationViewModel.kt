/*
 * Adapts the shared confirmation view model to a booking made in advance. On the initial state it
 * hides the error field and sets the cancel button label. It loads the booking from
 * BookingRepository as a DataResult. Once addresses are loaded, it posts a title built from the
 * booking summary by the injected DateFormat. The remaining overrides only log an event through
 * EventLogger.
 */
package booking.confirmation

import android.app.Application
import app.confirmation.ConfirmationViewModelImpl
import app.format.DateFormat
import app.model.BookingDetails
import bookings.BookingRepository
import com.limolabs.hamiltoncab.R
import base.getString
import base.trackEvent
import common.ObservableField
import errors.AppException
import fetching.BookingFetchResult
import navigation.ClearErrors
import navigation.OnCalendarEventCreated
import navigation.OnCalendarEventFailed
import navigation.OnDismissed
import navigation.OpenBookingDetails
import navigation.OpenDriverDetails
import navigation.OpenPaymentOptions
import navigation.OpenRebooking
import navigation.OpenSupport
import navigation.OpenTrackDriver
import requests.BookingRequest
import results.ActionResult
import results.DataResult
import storage.ConfirmationRepository
import analytics.EventLogger

/**
 * The first six constructor parameters go straight to ConfirmationViewModelImpl, and only the last
 * three are kept here as properties.
 */
class PreBookingConfirmationViewModel(
    application: Application,
    repository: ConfirmationRepository,
    dismissAction: suspend () -> Unit,
    calendarEventCreator: (BookingRequest) -> ActionResult,
    startupStateProvider: () -> ActionResult,
    cancelAction: suspend () -> Unit,
    private val titleFormatter: DateFormat,
    private val bookingRepository: BookingRepository,
    private val eventLogger: EventLogger,
) : ConfirmationViewModelImpl(
    application,
    repository,
    dismissAction,
    calendarEventCreator,
    startupStateProvider,
    cancelAction,
) {

    override fun showInitialState() {
        // The base setup runs first, so these two posts come after anything it posts during the
        // same call.
        super.showInitialState()

        errorEvents.postValue(ObservableField(visible = false))
        cancelButtonData.postValue(getString(R.string.preBookConfirmation_screen_button_cancel))
    }

    override suspend fun fetchBooking(): DataResult<BookingDetails> {
        // Only Found yields a booking, and Pending and NotFound both become null, so a booking
        // that is still pending is reported like a missing one. The when is used as an expression
        // and has no else branch, so adding a BookingFetchResult case stops compilation until it
        // is handled here.
        val booking = when (val result = bookingRepository.getBooking()) {
            is BookingFetchResult.Found -> result.booking
            is BookingFetchResult.Pending,
            BookingFetchResult.NotFound,
            -> null
        }

        // A null booking becomes ResourceError carrying AppException("Missing booking"); for
        // example, a Pending result ends as that error.
        return booking
            ?.let { DataResult.ResourceSuccess(it) }
            ?: DataResult.ResourceError(AppException("Missing booking"))
    }

    override fun onAddressesLoaded() {
        // Reading the inherited booking into a local gives one consistent value for the null
        // checks and lets the compiler smart-cast it.
        val booking = booking
        val bookingSummary = booking?.summary

        // When either the booking or its summary is null, nothing is posted and cancelTextData
        // keeps its previous value.
        if (booking != null && bookingSummary != null) {
            val confirmationTitle = titleFormatter.format(bookingSummary)
            // The formatted date is passed as the format argument of the confirmed-title string.
            cancelTextData.postValue(getString(R.string.preBookConfirmation_screen_title_preBookingConfirmed, confirmationTitle))
        }
    }

    /**
     * This and the handlers below only log their navigation event to eventLogger. None of
     * them changes view model state itself.
     */
    override fun openRebooking() {
        trackEvent(eventLogger, OpenRebooking)
    }

    override fun openBookingDetails() {
        trackEvent(eventLogger, OpenBookingDetails)
    }

    override fun onDialogDismissed() {
        trackEvent(eventLogger, OnDismissed)
    }

    override fun openSupport() {
        trackEvent(eventLogger, OpenSupport)
    }

    override fun onCalendarEventFailed() {
        trackEvent(eventLogger, OnCalendarEventFailed)
    }

    override fun clearErrors() {
        trackEvent(eventLogger, ClearErrors)
    }

    override fun onCalendarEventCreated() {
        trackEvent(eventLogger, OnCalendarEventCreated)
    }

    override fun openPaymentOptions() {
        trackEvent(eventLogger, OpenPaymentOptions)
    }

    override fun openDriverDetails() {
        trackEvent(eventLogger, OpenDriverDetails)
    }

    override fun openTrackDriver() {
        trackEvent(eventLogger, OpenTrackDriver)
    }
}
