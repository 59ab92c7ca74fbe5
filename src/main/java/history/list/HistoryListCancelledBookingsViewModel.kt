/*
 * Shows cancelled bookings in the shared history list without item interaction. The click,
 * long-click and tracking callbacks given to the base class are empty lambdas, and selection is
 * not logged. Refreshes log CancelledRefreshEvent, and bookings become list items with fixed
 * placeholder values.
 */
package history.list

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resources.HistoryPageLoader
import app.format.DateFormat
import format.DurationFormat
import app.format.PriceFormat
import app.model.BookingDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import base.getDrawable
import base.getString
import history.HistoryListItem
import events.CancelledRefreshEvent
import analytics.EventLogger
import com.limolabs.hamiltoncab.R

class HistoryListCancelledBookingsViewModel(
    application: Application,
    pageLoader: HistoryPageLoader,
    dateFormat: DateFormat,
    priceFormat: PriceFormat,
    durationFormat: DurationFormat,
    val eventLogger: EventLogger
) : HistoryListViewModel(
    application = application,
    pageLoader = pageLoader,
    priceFormat = priceFormat,
    durationFormat = durationFormat,
    dateFormat = dateFormat,
    onItemClick = {},
    onItemLongClick = {},
    onItemTracked = {}
) {

    // Set once during construction, so the cancelled empty state is ready before the page observes
    // it.
    override val emptyIcon = MutableLiveData<Drawable>().also {
        it.value = getDrawable(R.drawable.ic_booking_cancelled)
    }

    override val emptyMessage: MutableLiveData<String> = MutableLiveData<String>().also {
        it.value = getString(R.string.history_screen_text_cancelledEmpty)
    }

    override fun trackOnItemSelected() {
        // Selections of cancelled bookings are not tracked.
    }

    // Only logs, on an IO coroutine in viewModelScope; the base refresh is not called.
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            eventLogger.log(CancelledRefreshEvent)
        }
    }

    // Each booking becomes exactly one item, and an empty history gives an empty list. Missing
    // pickup or destination addresses become empty strings. Every item is unarchived, with an
    // empty ride colour and no progress view model.
    override fun toListItems(history: List<BookingDetails>) = history.map {
        HistoryListItem(
            citation = it.reference,
            title = formatDateTime(it),
            pickupLocation = it.pickupAddress?.description ?: "",
            dropoffLocation = it.destinationAddress?.description ?: "",
            isArchived = false,
            rideColor = "",
            progressViewModel = null
        )
    }
}
