/*
 * Sets up the booking screen for a trip booked ahead. It passes every dependency except the event
 * logger to BookingViewModel. It keeps the event logger itself, fixes the screen title and turns
 * refresh into a logged event only.
 */
package prebook

import android.app.Application
import app.format.DateFormat
import booking.BookingSummary
import bookingbase.BookingViewModel
import com.limolabs.hamiltoncab.R
import distance.DistanceProvider
import androidx.lifecycle.MutableLiveData
import features.FeatureFlag
import base.getString
import base.trackEvent
import analytics.EventLogger
import refresh.RefreshType
import results.DataResult
import time.TimeProvider

class PreBookViewModel(
    application: Application,
    dateFormat: DateFormat,
    timeFormat: DateFormat,
    createBooking: suspend (BookingSummary, BookingSummary) -> DataResult<BookingSummary>,
    updateBooking: suspend (BookingSummary) -> DataResult<BookingSummary>,
    timeProvider: TimeProvider,
    distanceProvider: DistanceProvider,
    featureFlags: FeatureFlag<Boolean>,
    eventLogger: EventLogger,
    showLoading: () -> Unit,
    hideLoading: () -> Unit
) : BookingViewModel(
    application,
    dateFormat,
    timeFormat,
    createBooking,
    updateBooking,
    timeProvider,
    distanceProvider,
    featureFlags,
    showLoading,
    hideLoading

) {
    /**
     * Kept here, and not passed to the base class, because only refresh uses it.
     */
    val eventLogger: EventLogger = eventLogger

    /**
     * Set once at construction from a string resource; getTitle hands out this same instance each
     * time.
     */
    val titleLiveData = MutableLiveData<String>().apply {
        setValue(this@PreBookViewModel.getString(R.string.preBookDateTimePicker_screen_title_preBookTrip))
    }

    override fun getTitle(): MutableLiveData<String> {
        return titleLiveData
    }

    /**
     * Reloads nothing; only records a refresh event.
     */
    override fun refresh() {
        trackEvent(eventLogger, RefreshType)
    }
}
