package app.offers.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.analytics.OfferListEvent
import app.analytics.OfferListScreenEvent
import app.base.ActionItem
import app.base.BaseViewModel
import app.base.Observable
import app.base.UseCaseRunner
import app.base.getDrawable
import app.base.getString
import app.domain.BookingRepository
import app.domain.FareFormatter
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
import app.result.Outcome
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
    private val onConfirm: () -> Unit
) : BaseViewModel(application) {

    private var selectedOfferItem: Offer? = null

    val summary = Observable<OfferSummary>()
    val offerItems = Observable<List<OfferListItem>>()
    val buttonState = Observable<ActionItem>()

    init {
        buttonState.value = ActionItem(getString(R.string.offers_screen_button_confirm), true) {
            // The button does nothing until an offer is selected. The completion listener runs
            // however the launch ends, including failure or cancellation.
            selectedOfferItem?.let { item ->
                viewModelScope.launch(Dispatchers.IO) {
                    bookingRepo.setOffer(item)
                }.invokeOnCompletion(AnimatorEndListener(this@OfferListViewModel, item))
            }
        }
    }

    private suspend fun loadOffer(): Offer? {
        val result = offerRepository.getCurrentOffer()
        return if (result is Outcome.Success) result.data else null
    }

    override fun refresh() {
        UseCaseRunner.run(this, analytics, OfferListScreenEvent.REFRESH)
    }

    override fun confirm() {
        onConfirm()
    }

    fun addCurrentOffer(selectedOffer: Offer?) {
        selectedOfferItem = selectedOffer
        setState(2)
        viewModelScope.launch(Dispatchers.IO) {
            // With a null selection or an id not in offers, this returns without posting a summary
            // or calling setState(0).
            val offer = offers.firstOrNull { it.id == selectedOffer?.id }
                ?: return@launch

            // Failed lookups become null or false so a partial summary is still posted instead of
            // none.
            val price = when (val priceResult = offerPriceUseCase.loadOfferPrice(offer)) {
                is Outcome.Success -> priceResult.data
                is Outcome.Failure -> null
            }
            val fare = when (val fareResult = fareUseCase()) {
                is Outcome.Success -> fareResult.data
                is Outcome.Failure -> null
            }
            val hasVehicle = when (vehicleUseCase()) {
                is Outcome.Success -> true
                is Outcome.Failure -> false
            }

            // Vans use ic_van up to 6 seats and ic_van_xl above. Other types use ic_sedan up to 4,
            // ic_van for 5–6 and ic_van_xl from 7. For example, a 5-seat non-van gets ic_van.
            val icon = when {
                offer.vehicleType == VehicleType.VAN && offer.seats <= 6 -> R.drawable.ic_van
                offer.vehicleType == VehicleType.VAN && offer.seats > 6 -> R.drawable.ic_van_xl
                offer.seats <= 4 -> R.drawable.ic_sedan
                offer.seats > 4 && offer.seats <= 6 -> R.drawable.ic_van
                else -> R.drawable.ic_van_xl
            }

            val vehicleIcon = getDrawable(icon)
            val seatText = offer.seats.toString()
            val timeText = OfferFormatter.fareTexts(fareFormatter, price).first
            val distanceText = OfferFormatter.fareTexts(fareFormatter, price).second
            val eta = offer.eta?.toString()
            // The ETA label appears only when the vehicle lookup fails and the offer has an ETA.
            // Otherwise it is empty.
            val etaSpannable = when (hasVehicle) {
                true -> ""
                false -> if (eta != null) getString(R.string.offers_screen_label_eta, eta) else ""
            }
            val priceTitle = OfferFormatter.priceTitle(this@OfferListViewModel, price)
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
            // This runs on the IO dispatcher, so values must be posted rather than set directly.
            summary.postValue(vm)
            setState(0)
        }
    }

    private val offers: MutableList<Offer> = ArrayList()

    fun publishOfferItems() {
        offerItems.postValue(
            offers.map { offer ->
                OfferItem(
                    offer.id,
                    offer.name,
                    getString(R.string.offer_list_vehicle_type_format, getString(R.string.vehicle_selection_seaters_input, offer.seats.toString())),
                    selectedOfferItem?.id == offer.id
                ) { id ->
                    UseCaseRunner.run(this, analytics, OfferListEvent.SELECTED)
                    val picked = offers.firstOrNull { it.id == id }
                    // Tapping the already selected offer neither reloads nor republishes.
                    // Republishing after a change moves the selected flag to the new item.
                    if (selectedOfferItem != picked) {
                        addCurrentOffer(picked)
                        publishOfferItems()
                    }
                }
            }
        )
    }
}
