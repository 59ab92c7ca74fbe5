package bookingbase

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DateFormat
import base.BaseViewModel
import booking.BookingSummary
import distance.DistanceProvider
import features.FeatureFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import results.DataResult
import time.TimeProvider

/**
 * A date screen: when the booking is for, now or a later time (from [MIN_LEAD_MINUTES] plus the
 * drive along the route, in steps of [STEP_MINUTES]), shown with [dateFormat] and [timeFormat].
 * [load] reads it through [updateBooking]; [onConfirm] saves it through [createBooking] (the new
 * summary and the one it replaces), between [showLoading] and [hideLoading], then [onFinished].
 * Later times are offered only while [laterEnabled] says so.
 */
abstract class BookingViewModel(
    application: Application,
    private val dateFormat: DateFormat,
    private val timeFormat: DateFormat,
    private val createBooking: suspend (BookingSummary, BookingSummary) -> DataResult<BookingSummary>,
    private val updateBooking: suspend (BookingSummary) -> DataResult<BookingSummary>,
    private val timeProvider: TimeProvider,
    private val distanceProvider: DistanceProvider,
    private val laterEnabled: FeatureFlag<Boolean>,
    private val showLoading: () -> Unit,
    private val hideLoading: () -> Unit
) : BaseViewModel(application) {

    /** Runs once the time is saved (the screen closes). */
    var onFinished: () -> Unit = {}

    private var loaded = BookingSummary()

    /** The chosen time (epoch millis), null for now. */
    val pickupTime = MutableLiveData<Long?>()

    val dateText = MutableLiveData<String>()

    val timeText = MutableLiveData<String>()

    /** Whether a later time can be chosen. */
    val laterAvailable = MutableLiveData<Boolean>()

    abstract fun getTitle(): MutableLiveData<String>

    override fun load() {
        laterAvailable.value = laterEnabled.get()
        viewModelScope.launch(Dispatchers.IO) {
            val result = updateBooking(loaded)
            if (result is DataResult.ResourceSuccess) {
                loaded = result.data
                show(result.data.pickupTime)
            }
        }
    }

    /** The earliest later time: the lead time plus the drive along the route, rounded up to a step. */
    private fun earliest(): Long {
        val driveMinutes = ((distanceProvider.routeKm() ?: 0.0) / CITY_SPEED_KMH * 60).toLong()
        val step = STEP_MINUTES * 60_000L
        return ((timeProvider.now() + (MIN_LEAD_MINUTES + driveMinutes) * 60_000L) / step + 1) * step
    }

    fun onNow() = show(null)

    /** A step later: from now, the earliest later time. */
    fun onLater() {
        if (laterAvailable.value != true) return
        show(maxOf(earliest(), (pickupTime.value ?: 0L) + STEP_MINUTES * 60_000L))
    }

    /** A step earlier, back to now once below the earliest later time. */
    fun onEarlier() {
        val time = pickupTime.value ?: return
        show((time - STEP_MINUTES * 60_000L).takeIf { it >= earliest() })
    }

    private fun show(time: Long?) {
        pickupTime.postValue(time)
        val dateTime = time?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) }
        dateText.postValue(dateTime?.let(dateFormat::format) ?: "")
        timeText.postValue(dateTime?.let(timeFormat::format) ?: "")
    }

    fun onConfirm() {
        showLoading()
        val chosen = BookingSummary(pickupTime.value)
        viewModelScope.launch(Dispatchers.IO) {
            val result = createBooking(chosen, loaded)
            hideLoading()
            if (result is DataResult.ResourceSuccess) {
                loaded = result.data
                onFinished()
            }
        }
    }

    companion object {
        const val MIN_LEAD_MINUTES = 30L
        const val STEP_MINUTES = 15L
        private const val CITY_SPEED_KMH = 30.0
    }
}
