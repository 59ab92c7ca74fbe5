/*
 * Configures the shared history list for bookings. Every dependency and callback goes to
 * HistoryListViewModel as given. This subclass only fixes the empty-state resources and logs
 * analytics on background coroutines.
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
import events.BookingsItemSelectedEvent
import events.BookingsRefreshEvent
import analytics.EventLogger
import com.limolabs.hamiltoncab.R

/**
 * Booking list that passes click, long-click and tracking callbacks to the base class. Its
 * selection and refresh actions are logged through eventLogger.
 */
class HistoryListBookingsViewModel(
    application: Application,
    pageLoader: HistoryPageLoader,
    dateFormat: DateFormat,
    priceFormat: PriceFormat,
    durationFormat: DurationFormat,
    onItemClick: (BookingDetails) -> Unit,
    onItemLongClick: (BookingDetails) -> Unit,
    onItemTracked: suspend (BookingDetails) -> Unit,
    val eventLogger: EventLogger
) : HistoryListViewModel(
    application = application,
    pageLoader = pageLoader,
    priceFormat = priceFormat,
    durationFormat = durationFormat,
    dateFormat = dateFormat,
    onItemClick = onItemClick,
    onItemLongClick = onItemLongClick,
    onItemTracked = onItemTracked
) {

    /**
     * Both empty-state values are assigned once during construction, so they are already set when
     * the page first observes them.
     */
    override val emptyIcon = MutableLiveData<Drawable>().also {
        it.value = getDrawable(R.drawable.ic_booking_empty)
    }

    override val emptyMessage = MutableLiveData<String>().also {
        it.value = getString(R.string.history_screen_text_historyEmpty)
    }

    /**
     * Logging runs on Dispatchers.IO in viewModelScope, so it stays off the main thread and is
     * cancelled if the view model is cleared first.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            eventLogger.log(BookingsItemSelectedEvent)
        }
    }

    /**
     * This override only logs and does not call the base refresh; HistoryListPage calls refresh on
     * every onResume, so each resume logs one event.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            eventLogger.log(BookingsRefreshEvent)
        }
    }
}
