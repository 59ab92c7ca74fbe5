/*
 * Passes every constructor argument unchanged to BookingViewModel and changes only the screen's
 * title, which it reads once from a string resource.
 */
package delivery

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.format.DateFormat
import base.getString
import booking.BookingSummary
import bookingbase.BookingViewModel
import com.limolabs.hamiltoncab.booking.R
import distance.DistanceProvider
import features.FeatureFlag
import results.DataResult
import time.TimeProvider

/** The delivery's pickup time: now or later. */
class DeliveryDateViewModel(
    application: Application,
    dateFormat: DateFormat,
    timeFormat: DateFormat,
    createBooking: suspend (BookingSummary, BookingSummary) -> DataResult<BookingSummary>,
    updateBooking: suspend (BookingSummary) -> DataResult<BookingSummary>,
    timeProvider: TimeProvider,
    distanceProvider: DistanceProvider,
    laterEnabled: FeatureFlag<Boolean>,
    showLoading: () -> Unit,
    hideLoading: () -> Unit
) : BookingViewModel(
    application, dateFormat, timeFormat, createBooking, updateBooking, timeProvider, distanceProvider, laterEnabled, showLoading, hideLoading
) {
    /**
     * Resolved once when the view model is built; after that the value changes only if a holder of
     * the returned MutableLiveData sets it.
     */
    private val title = MutableLiveData(getString(R.string.delivery_date_screen_title))

    /**
     * Returns the same instance on each call, so observers and writers share one title.
     */
    override fun getTitle(): MutableLiveData<String> = title
}
