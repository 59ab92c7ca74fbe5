/*
 * Builds the view models of the pairing and delivery screens. Their steps go through
 * PairingNavigator targets (UP, BACK, PAYMENT_SELECTOR, PAIRING_FINALIZATION,
 * PENDING_RIDE_TRACKING, CLOSE_PAIRING). Callbacks that call flowNavigator create a new navigator
 * each time they run, while the finalisation model holds one for all its steps. The finalisation
 * model and its payment list both need a reference to themselves inside their callbacks. So each
 * is kept in a lateinit local that is set to the constructor's result.
 */
package com.belronex.passengerapp.di

import addressdata.AddressRepository
import android.widget.Toast
import androidx.lifecycle.ViewModel
import app.pairing.navigation.PairingNavigator
import app.util.ViewUtils
import com.belronex.booking.presentation.pairing.finalization.payment.PairingFinalizationPaymentMethodListViewModel
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.limolabs.hamiltoncab.R
import delivery.DeliveryTypeListViewModel
import deliveryorder.DeliveryOrderViewModel
import event.Event
import fare.format.FareTextFormatter
import geocoding.GeocodeUseCase
import googlepay.googlePayRequest
import faredata.FareRepository
import pairing.PairingCodeValidationViewModel
import pairing.finalization.PairingFinalizationViewModelImpl
import pairingdata.PairingRepository
import pairingdestination.PairingDestinationViewModel
import pairingdomain.PairingUseCase
import pairinginfo.PairingInfoSelectionViewModel
import paymentdata.PaymentMethodRepository
import paymentmethodlist.PaymentMethodListViewModel
import paymentvalidation.PaymentMethodUseCase
import search.SearchAddressUseCase
import java.util.Locale

/** The view models of the pairingdelivery screens, created from the app's services; null for any other class. */
fun AppComponent.createPairingDeliveryViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    // The navigator is made once here, when the model is built.
    PairingInfoSelectionViewModel::class.java ->
        PairingInfoSelectionViewModel(application, pairingServer, flowNavigator())
    // Validates the code through pairingServer, with its own navigator.
    PairingCodeValidationViewModel::class.java ->
        PairingCodeValidationViewModel(application, pairingServer, eventLogger, flowNavigator())
    // Built by pairingFinalizationViewModel below.
    PairingFinalizationViewModelImpl::class.java -> pairingFinalizationViewModel()
    // Built by pairingPaymentMethodListViewModel below.
    PairingFinalizationPaymentMethodListViewModel::class.java -> pairingPaymentMethodListViewModel()
    // After a payment method is picked, a new navigator takes the flow up one step.
    PaymentMethodListViewModel::class.java ->
        PaymentMethodListViewModel(application, PaymentMethodRepository(paymentServer)) { flowNavigator().navigate(PairingNavigator.UP) }
    // Picking a destination goes on to the finalisation screen; dismissing hides the keyboard of
    // the focused view, if there is one.
    PairingDestinationViewModel::class.java -> PairingDestinationViewModel(
        application,
        SearchAddressUseCase(addressServer),
        GeocodeUseCase(addressServer),
        pairingServer,
        eventLogger,
        onSelected = { flowNavigator().navigate(PairingNavigator.PAIRING_FINALIZATION) },
        onDismiss = { activityProvider.getActivity()?.currentFocus?.let(ViewUtils::hideKeyboard) }
    )
    // Works on the delivery order and payment server, with no navigation callback.
    DeliveryOrderViewModel::class.java -> DeliveryOrderViewModel(application, deliveryServer, paymentServer)
    // Closing the type list goes up one step through a new navigator.
    DeliveryTypeListViewModel::class.java ->
        DeliveryTypeListViewModel(application, deliveryServer, eventLogger) { flowNavigator().navigate(PairingNavigator.UP) }
    else -> null
}

/**
 * A new navigator over the shared activity provider and logger on every call.
 */
private fun AppComponent.flowNavigator() = PairingNavigator(activityProvider, eventLogger)

/**
 * Its steps: the payment method sheet, the ride's tracking once paired, out of the pairing when
 * cancelled, back to the destination; a declined payment shows the server's message.
 */
private fun AppComponent.pairingFinalizationViewModel(): PairingFinalizationViewModelImpl {
    // One navigator serves every step of this model.
    val navigator = flowNavigator()
    // This repository is shared by the model, by PairingUseCase and by onDismiss, so the cancel
    // below acts on the same repository that did the pairing.
    val pairingRepository = PairingRepository(pairingServer, paymentServer)
    // Also shared between the model and PairingUseCase.
    val paymentMethodRepository = PaymentMethodRepository(paymentServer)
    // Lateinit so onRetry can reach the model itself; its lambdas read it only when they run.
    lateinit var viewModel: PairingFinalizationViewModelImpl
    // onPaymentResult shows the message and the correlation id together, e.g. "Card declined" with
    // "42" shows "Card declined (42)"; onDismiss cancels the pairing before it closes the flow.
    viewModel = PairingFinalizationViewModelImpl(
        application = application,
        pairingRepository = pairingRepository,
        addressRepository = AddressRepository(pairingServer),
        eventLogger = eventLogger,
        fareRepository = FareRepository(pairingServer),
        fareFormatter = FareTextFormatter(application),
        onPaymentMethodClick = { navigator.navigate(PairingNavigator.PAYMENT_SELECTOR) },
        paymentMethodRepository = paymentMethodRepository,
        paymentMethodUseCase = PaymentMethodUseCase(),
        onRetry = { viewModel.showConfirmDialog() },
        pairingUseCase = PairingUseCase(pairingRepository, paymentMethodRepository, application.getString(R.string.pair_pay_error)),
        analytics = eventLogger,
        onPaymentResult = { message, correlationId ->
            activityProvider.getActivity()?.let { activity ->
                activity.runOnUiThread { Toast.makeText(activity, "$message ($correlationId)", Toast.LENGTH_LONG).show() }
            }
        },
        onConfirm = { navigator.navigate(PairingNavigator.PENDING_RIDE_TRACKING) },
        onDismiss = {
            pairingRepository.cancel()
            navigator.navigate(PairingNavigator.CLOSE_PAIRING)
        },
        onBack = { navigator.navigate(PairingNavigator.BACK) }
    )
    // Returned after assignment, so onRetry sees this instance.
    return viewModel
}

/** Google Pay picked pays the pairing's fare at once (its result reaches the finalisation screen); the sheet closes. */
private fun AppComponent.pairingPaymentMethodListViewModel(): PairingFinalizationPaymentMethodListViewModel {
    // Lateinit so the pick callback can post to this model's googlePayRequest.
    lateinit var viewModel: PairingFinalizationPaymentMethodListViewModel
    // Runs when a payment method is picked from the sheet.
    viewModel = PairingFinalizationPaymentMethodListViewModel(application, PaymentMethodRepository(paymentServer)) { method ->
        val fare = pairingServer.fare()
        // Only Google Pay with a known fare starts a request; with no fare, nothing is posted and
        // the sheet still closes.
        if (method.paymentMethodType == DomainPaymentMethodType.GOOGLE_PAY && fare != null) {
            // Locale.US keeps a '.' as the decimal point in the amount whatever the device's
            // locale; a fare of 12.5 becomes "12.50".
            val amount = String.format(Locale.US, "%.2f", fare.second)
            // postValue lets the callback post from any thread; the amount is paired with the
            // currency code from resources.
            viewModel.googlePayRequest.postValue(Event(googlePayRequest(amount, application.getString(R.string.currency_iso_code))))
        }
        // Whatever method was picked, the sheet closes by going up one step.
        flowNavigator().navigate(PairingNavigator.UP)
    }
    // Returned after assignment, so the callback's later reads see this instance.
    return viewModel
}
