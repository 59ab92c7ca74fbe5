package history.list

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.format.DateFormat
import app.format.PriceFormat
import app.model.BookingDetails
import app.model.BookingStatus
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import format.DurationFormat
import history.HistoryListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resources.HistoryPageLoader

/**
 * One tab of the ride history: its bookings from [pageLoader], loaded a page at a time, as list rows. A tap on a
 * ride under way tracks it ([onItemTracked]); on any other ride it opens the ride ([onItemClick]); each is logged
 * through [trackOnItemSelected].
 */
abstract class HistoryListViewModel(
    application: Application,
    private val pageLoader: HistoryPageLoader,
    private val priceFormat: PriceFormat,
    private val durationFormat: DurationFormat,
    private val dateFormat: DateFormat,
    private val onItemClick: (BookingDetails) -> Unit,
    private val onItemLongClick: (BookingDetails) -> Unit,
    private val onItemTracked: suspend (BookingDetails) -> Unit
) : BaseViewModel(application) {

    abstract val emptyIcon: MutableLiveData<Drawable>

    abstract val emptyMessage: MutableLiveData<String>

    /** The rows shown; null until the first page is in. */
    val items = MutableLiveData<List<HistoryListItem>>()

    /** Whether the tab shows its empty state: the first page came in with no booking. */
    val emptyVisible: LiveData<Boolean> = Transformations.map(items) { it.isEmpty() }

    /** The load of the page asked for last; null before the first. */
    var loadingJob: Job? = null
        private set

    var isLastPageLoaded = false
        private set

    private val bookings = mutableListOf<BookingDetails>()

    private var nextPage = 0

    abstract fun trackOnItemSelected()

    /** The rows as they are now, for the list's adapter. */
    fun onItemSelected(): List<HistoryListItem> = items.value.orEmpty()

    /** Loads the first page, once. */
    fun loadInitialItems() {
        if (loadingJob == null) loadNextPage()
    }

    fun loadNextPage() {
        val page = nextPage
        loadingJob = viewModelScope.launch {
            val loaded = pageLoader.load(page)
            nextPage = page + 1
            isLastPageLoaded = loaded.size < HistoryPageLoader.PAGE_SIZE
            bookings += loaded
            items.value = toListItems(bookings)
        }
    }

    open fun toListItems(history: List<BookingDetails>): List<HistoryListItem> = history.map { booking ->
        val underWay = booking.status != null && booking.status != BookingStatus.FINISHED
        HistoryListItem(
            citation = booking.reference,
            title = formatDateTime(booking),
            pickupLocation = booking.pickupAddress?.description ?: "",
            dropoffLocation = booking.destinationAddress?.description ?: "",
            isArchived = booking.status == BookingStatus.FINISHED,
            rideColor = if (underWay) RIDE_COLOR_UNDER_WAY else RIDE_COLOR_OVER,
            progressViewModel = booking.status?.let(::statusText),
            onClick = {
                trackOnItemSelected()
                if (underWay) trackRide(booking) else onItemClick(booking)
            }
        )
    }

    /** Follows the ride under way; once it is no longer under way, opens it instead. */
    private fun trackRide(booking: BookingDetails) {
        viewModelScope.launch {
            runCatching { onItemTracked(booking) }.onFailure { onItemClick(booking) }
        }
    }

    /** What a ride under way is at; none once it is over. */
    private fun statusText(status: BookingStatus): String? = when (status) {
        BookingStatus.DRIVER_EN_ROUTE -> getString(R.string.history_screen_status_driverEnRoute)
        BookingStatus.ARRIVED_AT_PICKUP -> getString(R.string.history_screen_status_arrivedAtPickup)
        BookingStatus.PASSENGER_ON_BOARD -> getString(R.string.history_screen_status_passengerOnBoard)
        BookingStatus.FINISHED, BookingStatus.UPCOMING_BOOKING -> null
    }

    /** The booking's date and time; empty when it has none. */
    fun formatDateTime(booking: BookingDetails): String = booking.summary?.let(dateFormat::format) ?: ""

    private companion object {
        const val RIDE_COLOR_UNDER_WAY = "#43A047"
        const val RIDE_COLOR_OVER = "#9E9E9E"
    }
}
