package offer

import analytics.EventLogger
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.offers.ui.OfferListFragmentArgs
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.booking.R
import event.Event
import fare.Fare
import fare.format.FareFormatter
import kotlinx.coroutines.launch
import navigation.OfferNavigationState
import server.BookingServer
import server.OfferServer
import server.PaymentServer
import java.text.DateFormat
import java.util.Date

/**
 * The offer for the route of the booking being built: one row per fleet with its price for the
 * chosen (or first) vehicle, six rows for the booking's choices, each opening its editor
 * ([onActionClicked]), and the booking placed once everything it needs is chosen, paid with Google
 * Pay when that is the account's payment method; a card's payment is pre-authorised first when the server asks.
 */
class OfferViewModel(
    application: Application,
    private val offerServer: OfferServer,
    private val bookingServer: BookingServer,
    private val paymentServer: PaymentServer,
    private val fareFormatter: FareFormatter,
    private val analytics: EventLogger,
    private val startPaymentFlow: suspend () -> Unit
) : BaseViewModel(application) {

    /** A step the offer screen takes: open an editor, or move on once the booking is placed. */
    sealed class OfferAction {
        class Navigate(val destinationId: Int, val arguments: Bundle? = null) : OfferAction()
        object BookingPlaced : OfferAction()
    }

    /** A fleet's row: its name, the price and pickup time of its chosen (or first) vehicle offer. */
    class FleetItem(val fleetId: String, val name: String, val price: String, val eta: String, val isSelected: Boolean, val onClick: (String) -> Unit)

    val navigationState = OfferNavigationState()

    /** Steps to take ([OfferAction]). */
    val firstOfferEvent = MutableLiveData<Event<OfferAction>>()

    /** Messages to show: why the booking could not be placed. */
    val secondOfferEvent = MutableLiveData<Event<String>>()

    /** Google Pay requests to make, as their JSON. */
    val thirdOfferEvent = MutableLiveData<Event<String>>()

    val fleets = MutableLiveData<List<FleetItem>>(emptyList())

    /** The six rows' texts: date, payment, coupon, note, booking details, book. */
    val actionTexts = MutableLiveData<List<String>>()

    /** Both lists, kept current while the screen observes this. */
    val passivelyObservedData = MediatorLiveData<Unit>().apply {
        addSource(fleets) { value = Unit }
        addSource(actionTexts) { value = Unit }
    }

    override fun load() {
        val choices = offerServer.currentChoices()
        val route = bookingServer.draft()
        val pickup = route?.pickup
        val dropoff = route?.destination
        val chosen = choices.offerId
        fleets.value = if (pickup == null || dropoff == null) emptyList() else offerServer.fleets().mapNotNull { fleet ->
            val offers = offerServer.offers(fleet.id, OfferServer.Point(pickup.latitude, pickup.longitude), OfferServer.Point(dropoff.latitude, dropoff.longitude))
            val offer = offers.find { it.id == chosen } ?: offers.firstOrNull() ?: return@mapNotNull null
            FleetItem(fleet.id, "${fleet.name} · ${offer.name}", fareFormatter.formatFare(fare(offer.price)).displayValue,
                getString(R.string.offers_screen_label_eta, offer.etaMinutes.toString()), offer.id == chosen, ::onFleetClicked)
        }
        val method = paymentServer.defaultPaymentMethod()
        actionTexts.value = listOf(
            choices.pickupTime?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(it)) }
                ?: getString(R.string.offer_screen_row_now),
            method?.let { if (it.type == PaymentServer.TYPE_GOOGLE_PAY) getString(R.string.offer_screen_row_google_pay) else "${it.brand} •••• ${it.lastFour}" }
                ?: getString(R.string.offer_screen_row_no_payment),
            choices.couponCode ?: getString(R.string.coupons_screen_no_coupon),
            choices.note ?: getString(R.string.notes_screen_hint),
            listOfNotNull(
                choices.fieldValues.values.joinToString().ifEmpty { null },
                choices.departmentId?.let { id -> offerServer.departments(1, Int.MAX_VALUE).items.find { it.id == id }?.name }
            ).joinToString(" · ").ifEmpty { getString(R.string.custom_fields_screen_title) },
            getString(R.string.offer_screen_button_book)
        )
    }

    override fun refresh() {
        analytics.log(OfferScreenEvent)
        load()
    }

    private fun fare(price: OfferServer.Price): Fare = when (price.type) {
        OfferServer.FARE_FIXED -> Fare(Fare.Type.FIXED, fixedPrice = price.fixed)
        OfferServer.FARE_ESTIMATED -> Fare(Fare.Type.ESTIMATED, estimatedPrice = price.estimated)
        else -> Fare(Fare.Type.RANGE, range = Fare.Range(price.min ?: 0, price.max ?: 0))
    }

    /** A fleet's row opens its vehicle offers. */
    fun onFleetClicked(fleetId: String) {
        navigate(R.id.nav_graph_booking_offer_list, OfferListFragmentArgs(fleetId).toBundle())
    }

    /** The action rows, 0 to 5: date, payment method, coupon, note, booking details, book. */
    fun onActionClicked(index: Int) {
        when (index) {
            0 -> navigate(R.id.nav_graph_booking_offer_date)
            1 -> navigate(R.id.nav_graph_booking_offer_payment_selector)
            2 -> navigate(R.id.nav_graph_booking_offer_coupon_list)
            3 -> navigate(R.id.nav_graph_booking_notes)
            4 -> navigate(if (offerServer.customFields().isEmpty()) R.id.nav_graph_booking_department_list else R.id.nav_graph_booking_custom_field)
            else -> book()
        }
    }

    /**
     * Opens what the booking still needs (a vehicle offer, a required custom field, a department),
     * else asks Google Pay for the payment when that is the payment method, else places it.
     */
    private fun book() {
        val choices = offerServer.currentChoices()
        when {
            choices.offerId == null -> fleets.value?.firstOrNull()?.let { onFleetClicked(it.fleetId) }
                ?: secondOfferEvent.postValue(Event(getString(R.string.offer_screen_error_no_offer)))
            offerServer.customFields().any { it.required && choices.fieldValues[it.id].isNullOrBlank() } -> navigate(R.id.nav_graph_booking_custom_field)
            offerServer.departments(1, 1).items.isNotEmpty() && choices.departmentId == null -> navigate(R.id.nav_graph_booking_department_list)
            paymentServer.defaultPaymentMethod()?.type == PaymentServer.TYPE_GOOGLE_PAY ->
                thirdOfferEvent.postValue(Event(googlePayRequest(fleets.value?.find { it.isSelected }?.price.orEmpty())))
            else -> placeBooking(null)
        }
    }

    private fun googlePayRequest(price: String): String =
        """{"apiVersion":2,"apiVersionMinor":0,"transactionInfo":{"totalPriceStatus":"ESTIMATED","totalPrice":"${price.filter { it.isDigit() || it == '.' }}","currencyCode":"${getString(R.string.currency_iso_code)}"}}"""

    /** Google Pay answered with [paymentJson]: the payment is noted and the booking placed. */
    suspend fun processGooglePay(paymentJson: String) {
        placeBooking(paymentJson)
    }

    private fun placeBooking(googlePayToken: String?) {
        try {
            val pickupTime = offerServer.currentChoices().pickupTime
            val booking = bookingServer.placeDraft(pickupTime)
            val methodId = if (googlePayToken == null) paymentServer.defaultPaymentMethod()?.id else null
            offerServer.clearChoices()
            // A card's payment is pre-authorised on its own screen, which records it and comes back here.
            if (paymentServer.needsAuthorization(methodId)) {
                viewModelScope.launch { startPaymentFlow() }
                return
            }
            if (methodId != null || googlePayToken != null) paymentServer.recordPayment("booking ${booking.id}", methodId, googlePayToken)
            firstOfferEvent.postValue(Event(OfferAction.BookingPlaced))
        } catch (e: IllegalStateException) {
            secondOfferEvent.postValue(Event(e.message.orEmpty()))
        }
    }

    private fun navigate(destinationId: Int, arguments: Bundle? = null) {
        navigationState.lastDestination = destinationId
        firstOfferEvent.postValue(Event(OfferAction.Navigate(destinationId, arguments)))
    }

    object OfferScreenEvent
}
