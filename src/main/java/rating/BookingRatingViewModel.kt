package rating

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import server.BookingServer
import server.TipServer

/**
 * Rating the account's last finished booking: stars ([rating]) and an optional [comment]. A kept
 * rating thanks the passenger, closes the page and, for a good rating, asks to rate the app.
 */
class BookingRatingViewModel(
    application: Application,
    private val tipServer: TipServer,
    private val bookingServer: BookingServer,
    private val eventLogger: EventLogger
) : BaseViewModel(application) {

    @JvmField
    val rating = MutableLiveData<Float>()

    @JvmField
    val comment = MutableLiveData<String>()

    @JvmField
    val events = MutableLiveData<Event<Any>>()

    @JvmField
    val submitEnabled = MutableLiveData(false)

    /** "Rate your ride with <driver>". */
    val title = MutableLiveData<String>()

    val showToastLiveData = MutableLiveData<Event<String>>()

    /** Closes the page; its content tells whether to ask for a rating of the app next. */
    val closePageLiveData = MutableLiveData<Event<Boolean>>()

    val dismissKeyboard = MutableLiveData<Event<Unit>>()

    private var bookingId: String? = null

    fun onViewReady() {
        viewModelScope.launch(Dispatchers.IO) {
            val booking = bookingServer.lastFinishedBooking()
            bookingId = booking?.id
            val driverName = booking?.driverId?.let(bookingServer::driver)?.name
            title.postValue(driverName?.let { getString(R.string.rating_screen_title_driver, it) } ?: getString(R.string.rating_screen_title))
        }
    }

    override fun refresh() {
        submitEnabled.postValue(rating.value.let { it != null && it >= 1f })
    }

    /** The stars picked: one at least makes the rating ready to submit. */
    fun onRatingChanged(stars: Float) {
        rating.value = stars
        submitEnabled.value = stars >= 1f
    }

    fun trackRatingSubmitted() {
        eventLogger.log(RATING_SUBMITTED_EVENT)
    }

    fun submitRating(stars: Float, text: String?) {
        dismissKeyboard.postValue(Event(Unit))
        try {
            tipServer.rate(checkNotNull(bookingId) { getString(R.string.rating_screen_no_booking) }, stars, text?.trim()?.ifEmpty { null })
            showToastLiveData.postValue(Event(getString(R.string.rating_screen_thanks)))
            closePageLiveData.postValue(Event(stars >= GOOD_RATING && PlayStoreRatingViewModel.shouldPrompt(getApplication())))
        } catch (e: Exception) {
            showToastLiveData.postValue(Event(e.message.orEmpty()))
            submitEnabled.postValue(true)
        }
    }

    companion object {
        const val RATING_SUBMITTED_EVENT = "booking_rating_submitted"
        const val GOOD_RATING = 4f
    }
}
