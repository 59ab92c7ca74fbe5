/*
 * Holds the state of the offer-picking sheet: the fleet's offers, the rows built from them, a
 * summary of the picked offer, and the confirm button. loadOffer(fleetId) fills the private offers
 * list, picks the stored current offer or else the first, and publishes the rows. Tapping a row
 * picks again and republishes. Each pick goes through addCurrentOffer, which sets state 2, builds
 * an OfferSummary on the IO dispatcher from price, fare and vehicle lookups, posts it and sets
 * state 0. The confirm button saves the picked offer and passes it to OfferSavedHandler.
 */
package app.offers.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.analytics.OfferListEvent
import app.analytics.OfferListScreenEvent
import common.ActionItem
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import base.trackEvent
import base.getDrawable
import base.getString
import app.domain.BookingRepository
import fare.format.FareFormatter
import app.domain.FareUseCase
import app.domain.OfferPriceUseCase
import app.domain.OfferRepository
import app.domain.Settings
import app.domain.VehicleUseCase
import app.format.PercentFormat
import app.format.PriceFormat
import app.model.Offer
import app.model.VehicleType
import app.offers.model.OfferFormatter
import app.offers.model.OfferItem
import app.offers.model.OfferListItem
import app.offers.model.OfferSummary
import results.DataResult
import com.limolabs.hamiltoncab.booking.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfferListViewModel(
    application: Application,
    private val analytics: EventLogger,
    private val bookingRepo: BookingRepository,
    private val offerRepository: OfferRepository,
    private val offerPriceUseCase: OfferPriceUseCase,
    private val fareUseCase: FareUseCase,
    private val vehicleUseCase: VehicleUseCase,
    private val settings: Settings,
    private val fareFormatter: FareFormatter,
    private val percentFormatter: PercentFormat,
    private val priceFormatter: PriceFormat,
    private val onOfferPicked: (Offer) -> Unit,
    val onConfirm: () -> Unit
) : BaseViewModel(application) {

    /**
     * Last offer passed to addCurrentOffer. It decides which row is marked and what confirm saves;
     * while it is null, a confirm tap does nothing.
     */
    private var selectedOfferItem: Offer? = null

    val summary = MutableLiveData<OfferSummary>()
    /**
     * Set with postValue from publishOfferItems, so observers receive each list asynchronously.
     */
    val offerItems = MutableLiveData<List<OfferListItem>>()
    val buttonState = MutableLiveData<ActionItem>()

    init {
        // The label, the enabled flag, and the action run on tap.
        buttonState.value = ActionItem(getString(R.string.offers_screen_button_confirm), true) {
            selectedOfferItem?.let { item ->
                viewModelScope.launch(Dispatchers.IO) {
                    // The save runs on IO. invokeOnCompletion runs OfferSavedHandler with this
                    // view model and the saved offer once the job ends, including when it fails or
                    // is cancelled.
                    bookingRepo.setOffer(item)
                }.invokeOnCompletion(OfferSavedHandler(this@OfferListViewModel, item))
            }
        }
    }

    /**
     * Returns the repository's current offer, or null for any result that is not a success.
     */
    private suspend fun loadOffer(): Offer? {
        val result = offerRepository.getCurrentOffer()
        return if (result is DataResult.ResourceSuccess) result.data else null
    }

    /** Loads the fleet's offers for the route and lists them, the one already chosen (or else the first) picked. */
    suspend fun loadOffer(fleetId: String) {
        val result = offerRepository.getOffers(fleetId)
        if (result is DataResult.ResourceSuccess) {
            // Replaces the list instead of appending, so a reload does not duplicate offers. On a
            // failed load the old list stays.
            offers.clear()
            offers += result.data
            val current = loadOffer()
            // Matches the stored offer by id so the instance picked is the one held in offers. For
            // example, a stored id B among [A, B, C] picks B; a missing or unknown id picks A; an
            // empty list passes null.
            addCurrentOffer(offers.firstOrNull { it.id == current?.id } ?: offers.firstOrNull())
            // Runs after addCurrentOffer has already set selectedOfferItem, so the picked row is
            // marked while its summary is still loading.
            publishOfferItems()
        }
    }

    /** The rows the list shows, each picking its offer when tapped. */
    fun onOfferSelected(): List<OfferListItem> = offerItems.value.orEmpty()

    /** The sheet's state: 2 while the picked offer's summary loads, 0 once it shows. */
    fun setState(state: Int) = viewState.postValue(state)

    /**
     * Only logs the refresh event; no data is reloaded.
     */
    override fun refresh() {
        trackEvent(this, analytics, OfferListScreenEvent.REFRESH)
    }

    fun confirm() {
        onConfirm()
    }

    /**
     * Sets the selection before launching the coroutine, so a publishOfferItems call made right
     * after already sees it.
     */
    fun addCurrentOffer(selectedOffer: Offer?) {
        selectedOfferItem = selectedOffer
        setState(2)
        viewModelScope.launch(Dispatchers.IO) {
            // With a null selection or an id not in offers, no summary is posted and the sheet goes
            // back to state 0.
            val offer = offers.firstOrNull { it.id == selectedOffer?.id }
                ?: return@launch setState(0)

            // Each lookup turns an error into null or false, so one failing source still produces
            // a summary.
            val price = when (val priceResult = offerPriceUseCase.loadOfferPrice(offer)) {
                is DataResult.ResourceSuccess -> priceResult.data
                is DataResult.ResourceError -> null
            }
            val fare = when (val fareResult = fareUseCase()) {
                is DataResult.ResourceSuccess -> fareResult.data
                is DataResult.ResourceError -> null
            }
            // Only whether the lookup succeeded is used, not the value it returns.
            val hasVehicle = when (vehicleUseCase()) {
                is DataResult.ResourceSuccess -> true
                is DataResult.ResourceError -> false
            }

            // Vans go by seats: up to 6 shows the van icon, more shows van XL. Other types show
            // sedan up to 4 seats, van for 5 or 6, and van XL above that. A 5-seat non-van, for
            // example, gets the van icon.
            val icon = when {
                offer.vehicleType == VehicleType.VAN && offer.seats <= 6 -> R.drawable.ic_van
                offer.vehicleType == VehicleType.VAN && offer.seats > 6 -> R.drawable.ic_van_xl
                offer.seats <= 4 -> R.drawable.ic_sedan
                offer.seats > 4 && offer.seats <= 6 -> R.drawable.ic_van
                else -> R.drawable.ic_van_xl
            }

            val vehicleIcon = getDrawable(icon)
            val seatText = offer.seats.toString()
            // fareTexts returns a pair: first is the time text and second the distance text.
            val timeText = OfferFormatter.fareTexts(fareFormatter, price).first
            val distanceText = OfferFormatter.fareTexts(fareFormatter, price).second
            val eta = offer.eta?.toString()
            // The ETA label shows only when the vehicle lookup failed and the offer has an ETA;
            // otherwise it is empty.
            val etaSpannable = when (hasVehicle) {
                true -> ""
                false -> if (eta != null) getString(R.string.offers_screen_label_eta, eta) else ""
            }
            val priceTitle = OfferFormatter.priceTitle(this@OfferListViewModel, price)
            // Details are built from the fare result, not from the offer's price.
            val details = OfferFormatter.details(
                this@OfferListViewModel,
                priceFormatter,
                percentFormatter,
                fare,
                true
            )
            val isWheeleChair = offer.vehicleType == VehicleType.WHEELCHAIR

            val vm = OfferSummary(
                offer.id,
                offer.name,
                vehicleIcon,
                seatText,
                timeText,
                distanceText,
                etaSpannable,
                priceTitle,
                details,
                isWheeleChair
            )
            // postValue is used because this runs on the IO dispatcher; state 0 is set after the
            // summary is posted.
            summary.postValue(vm)
            setState(0)
        }
    }

    /**
     * Filled only by loadOffer(fleetId); every lookup by id in this class searches this list.
     */
    private val offers: MutableList<Offer> = ArrayList()

    /**
     * Rebuilds every row from offers, marking the one whose id matches selectedOfferItem.
     */
    fun publishOfferItems() {
        offerItems.postValue(
            offers.map { offer ->
                OfferItem(
                    offer.id,
                    offer.name,
                    getString(R.string.offer_list_vehicle_type_format, getString(R.string.vehicle_selection_seaters_input, offer.seats.toString())),
                    selectedOfferItem?.id == offer.id
                ) { id ->
                    trackEvent(this, analytics, OfferListEvent.SELECTED)
                    // An id that is no longer in offers gives null here.
                    val picked = offers.firstOrNull { it.id == id }
                    // Re-tapping the picked row does nothing. Otherwise the selection moves and
                    // all rows are rebuilt, so only the new row is marked.
                    if (selectedOfferItem != picked) {
                        addCurrentOffer(picked)
                        publishOfferItems()
                    }
                }
            }
        )
    }
}
