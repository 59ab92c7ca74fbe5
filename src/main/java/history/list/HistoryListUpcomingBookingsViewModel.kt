/*
 * Sets up the shared history list for upcoming bookings. Dependencies and item callbacks reach
 * HistoryListViewModel unchanged. This subclass adds a calendar empty state and logs
 * upcoming-specific analytics events from background coroutines.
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
import events.UpcomingItemSelectedEvent
import events.UpcomingRefreshEvent
import analytics.EventLogger
import com.limolabs.hamiltoncab.R

/**
 * Upcoming-bookings list. It forwards item callbacks to the base class and logs selection and
 * refresh events through eventLogger.
 */
class HistoryListUpcomingBookingsViewModel(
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
     * The icon and message are assigned during construction, so the empty state has values before
     * the page binds to it.
     */
    override val emptyIcon = MutableLiveData<Drawable>().also {
        it.value = getDrawable(R.drawable.ic_calendar)
    }

    override val emptyMessage: MutableLiveData<String> = MutableLiveData<String>().also {
        it.value = getString(R.string.history_screen_text_upcomingEmpty)
    }

    /**
     * The event is logged on Dispatchers.IO inside viewModelScope, keeping it off the main thread
     * and cancelling it if the view model is cleared.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            eventLogger.log(UpcomingItemSelectedEvent)
        }
    }

    /**
     * Only logs and does not call the base refresh; the page calls refresh on every onResume, so
     * one event is logged per resume.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            eventLogger.log(UpcomingRefreshEvent)
        }
    }
}
