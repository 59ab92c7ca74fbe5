/*
 * A view model for the last step of a pairing: it shows a fare offer and an address, lets the user
 * pick a payment method, and finalises the pairing on confirmation or when Google Pay data
 * arrives. Loaded data is posted to LiveData fields that the screen observes. Confirming goes
 * through a ConfirmDismissDialog whose confirm action clears the payment state and runs
 * finalizePairing on the IO dispatcher. finalizePairing wraps the use case call in loading events
 * and turns its result into navigation, a caller callback, tracking or a retry dialog.
 */
package pairing.finalization

import addressdata.AddressRepository
import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.cardIconRes
import base.getDrawable
import base.getString
import base.sendEvent
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getShortDisplayText
import com.belronex.core.domain.model.address.DomainAddress
import com.limolabs.hamiltoncab.R
import dialog.ConfirmDismissDialog
import dialog.DialogState
import dialog.ErrorDialog
import dialog.HideLoading
import dialog.ShowLoading
import event.Event
import fare.FareState
import fare.PaymentStatus
import faredata.FareRepository
import fare.format.FareFormatter
import vehicleinfo.HistoryDetailsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import fare.Fare
import pairingdata.PairingRepository
import pairingdomain.PairingUseCase
import pairingresult.PairingResult
import paymentbutton.PaymentButtonState
import paymentdata.PaymentMethodRepository
import paymentvalidation.PaymentMethodUseCase
import results.ActionResult
import results.DataResult
import tracking.DismissCancelEvent
import tracking.DismissShownEvent
import tracking.PaymentConfirmedEvent
import tracking.PaymentFailedEvent
import qa.RefreshEvent

/**
 * The function parameters hand results back to the caller. onConfirm, onDismiss and onBack are
 * suspend functions and are launched in viewModelScope. onPaymentMethodClick and onRetry are
 * called directly.
 */
internal class PairingFinalizationViewModelImpl(
    application: Application,
    private val pairingRepository: PairingRepository,
    private val addressRepository: AddressRepository,
    private val eventLogger: EventLogger,
    private val fareRepository: FareRepository,
    private val fareFormatter: FareFormatter,
    private val onPaymentMethodClick: () -> Unit,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val onRetry: () -> Unit,
    private val pairingUseCase: PairingUseCase,
    private val analytics: EventLogger,
    private val onPaymentResult: (message: String, correlationId: String) -> Unit,
    private val onConfirm: suspend () -> Unit,
    private val onDismiss: suspend () -> Unit,
    private val onBack: suspend () -> Unit,
) : BaseViewModel(application), PairingFinalizationViewModel {

    override val messages = MutableLiveData<HistoryDetailsAction>()

    val dialogLiveData = MutableLiveData<Event<DialogState>>()
    override val stateLiveData = MutableLiveData<PairingFinalizationState>()
    override val addressLiveData = MutableLiveData<String?>()
    override val paymentStatusLiveData = MutableLiveData<PaymentStatus?>()
    override val paymentButtonLiveData = MutableLiveData<PaymentButtonState?>()
    override val fareLiveData = MutableLiveData<FareState>()
    val navigationLiveData = MutableLiveData<Event<FinalizationNavigation>>()

    private var paymentJob: Job? = null
    private var selectedPaymentMethod: DomainPaymentMethod? = null
    private var paymentButtonState: PaymentButtonState? = null
    /**
     * A single mutable FareState is filled in and posted again on each load, so observers receive
     * the same instance every time.
     */
    private var fareState = FareState()

    /**
     * A null pair here makes start fetch the addresses. clearPaymentState nulls both, so the next
     * start fetches them again.
     */
    private var address: DomainAddress? = null
    private var alternateAddress: DomainAddress? = null

    override fun start() {
        // The fare load and the address fetch run at the same time. Only the payment method load
        // waits, and it waits only on the address fetch.
        viewModelScope.launch(Dispatchers.IO) { loadFareOffer() }
        if (address == null && alternateAddress == null) fetchAddress()
    }

    override fun showConfirmDialog() {
        dialogLiveData.postValue(
            Event(
                ConfirmDismissDialog(
                    onConfirm = ::onConfirmDismissDialog,
                    onDismissTracker = ::onCancelDismissDialog,
                    onShownTracker = ::onConfirmDismissDialogShown,
                    onCancelTracker = ::onCancelDismissDialog
                )
            ))
    }

    /** The screen's first load (initialize): as [start]. */
    override fun load() = start()

    fun onBackClick() {
        viewModelScope.launch { onBack() }
    }

    fun onConfirmClick() = showConfirmDialog()

    fun onPaymentClick() = onPaymentMethodClick()

    fun onCancelClick() {
        clearPaymentState()
        viewModelScope.launch { onDismiss() }
    }

    /** Google Pay's payment data for the ride: the pairing is finalised with it. */
    suspend fun submitPaymentData(json: String) {
        // The paid status is posted before finalising, so the screen shows it while the loading
        // indicator is up.
        paymentStatusLiveData.postValue(PaymentStatus(getString(R.string.pair_pay_paid_google_pay)))
        // The token is stored on the use case before finalizePairing, so the use case holds it
        // when finalisation is called.
        pairingUseCase.googlePayToken = json
        finalizePairing()
    }

    private fun onConfirmDismissDialog() {
        // The payment state is cleared before finalising. The button, address and status stay
        // blank while the request runs. The Google Pay path does not clear it first.
        clearPaymentState()
        viewModelScope.launch(Dispatchers.IO) { finalizePairing() }
    }

    private fun onCancelDismissDialog() {
        // The same tracker handles both a dismiss and a cancel of the dialog, and sendEvent logs
        // the event once.
        sendEvent(eventLogger, DismissCancelEvent)
    }

    private fun onConfirmDismissDialogShown() {
        sendEvent(eventLogger, DismissShownEvent)
    }

    /**
     * Only payment, address and button data are reset here. The fare state is left as it is.
     */
    fun clearPaymentState() {
        addressLiveData.postValue(null)
        paymentStatusLiveData.postValue(null)
        paymentButtonState = null
        selectedPaymentMethod = null
        address = null
        alternateAddress = null
        paymentButtonLiveData.postValue(null)
    }

    fun fetchAddress() {
        // On a ResourceError nothing is posted, and the address fields keep their earlier values.
        val action = viewModelScope.launch(Dispatchers.IO) {
            val result = addressRepository.getAddresses()
            if (result is DataResult.ResourceSuccess) {
                val addresses = result.data
                address = addresses.address
                alternateAddress = addresses.alternateAddress
                // The displayed text comes from the alternate address alone. If that is missing,
                // null is posted even when the main address loaded.
                addressLiveData.postValue(addresses.alternateAddress?.description)
            }
        }

        // The payment method is loaded once the address request has finished, whatever its outcome.
        action.invokeOnCompletion {
            viewModelScope.launch(Dispatchers.IO) { loadPaymentMethod() }
        }
    }

    override fun refresh() {
        sendEvent(eventLogger, RefreshEvent.REFRESH)
        // A refresh reloads the payment method, so a method picked since shows on the button.
        viewModelScope.launch(Dispatchers.IO) { loadPaymentMethod() }
    }

    private suspend fun loadFareOffer() {
        when (val result = fareRepository.getFareOffer()) {
            is DataResult.ResourceSuccess -> {
                val fareOffer = result.data
                fareState.label =
                    when (fareOffer.type) {
                        Fare.Type.FIXED -> getString(R.string.pair_pay_offer_fixed_fare)
                        Fare.Type.ESTIMATED -> getString(R.string.pair_pay_offer_estimated_fare)
                        Fare.Type.RANGE -> getString(R.string.pair_pay_offer_range_fare)
                    }
                // The formatted display value is shown as the amount. Its accessibility value goes
                // into the detail.
                fareState.amount = fareFormatter.formatFare(fareOffer).displayValue
                fareState.visible = true
                fareState.detail = fareFormatter.formatFare(fareOffer).accessibilityValue
                fareLiveData.postValue(fareState)
            }

            is DataResult.ResourceError -> {
                // On an error the fare is only hidden. The label and amount from an earlier
                // success stay in the reused state.
                fareState.visible = false
                fareLiveData.postValue(fareState)
            }
        }
    }

    private suspend fun loadPaymentMethod() {
        // A method is kept only if the repository returns it and the use case validates it with
        // ActionResult.Success. For example, a stored card that fails validation yields null, and
        // the button prompts the user to select a payment method.
        selectedPaymentMethod = when (val res = paymentMethodRepository.getSelectedPaymentMethod()) {
            is DataResult.ResourceSuccess ->
                if (paymentMethodUseCase.execute(res.data) is ActionResult.Success) res.data else null
            is DataResult.ResourceError -> null
        }

        val title =
            if (selectedPaymentMethod == null) getString(R.string.booking_screen_button_selectPaymentMethod)
            else selectedPaymentMethod?.getShortDisplayText(getApplication<Application>()) ?: ""
        val icon =
            getDrawable(selectedPaymentMethod?.let { cardIconRes(it.paymentMethodType) }
                ?: R.drawable.ic_card_unknown_small)
        val contentDescription: String? =
            selectedPaymentMethod?.getContentDescription(getApplication<Application>())
        paymentButtonState =
            PaymentButtonState(
                title,
                icon,
                contentDescription
            ) { onPaymentMethodClick() }
        paymentButtonLiveData.postValue(paymentButtonState)
    }

    private suspend fun finalizePairing() {
        // The loading indicator is shown before the use case call and hidden after it, before the
        // result is handled.
        loadingEvents.postValue(Event(ShowLoading))
        val result = pairingUseCase.finalizePairing()
        loadingEvents.postValue(Event(HideLoading))
        paymentJob = null
        when (result) {
            is PairingResult.Declined -> {
                // On a decline the screen closes and its payment state is cleared. The use case's
                // message and correlation id then go to onPaymentResult.
                navigationLiveData.postValue(Event(FinalizationNavigation.CLOSE))
                clearPaymentState()
                onPaymentResult(result.message, result.correlationId)
            }

            is PairingResult.Success -> {
                // On success the screen closes and the state is cleared. Then the confirmation is
                // tracked and onConfirm runs, in this coroutine.
                navigationLiveData.postValue(Event(FinalizationNavigation.CLOSE))
                clearPaymentState()
                sendEvent(eventLogger, PaymentConfirmedEvent)
                onConfirm()
            }

            is PairingResult.Cancelled -> Unit

            else -> {
                // Any other result shows an error dialog whose retry action calls onRetry. The
                // payment state is left intact.
                errorEvent.postValue(Event(ErrorDialog { onRetry() }))
                sendEvent(eventLogger, PaymentFailedEvent)
            }
        }
    }
}
