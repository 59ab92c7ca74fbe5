/*
 * Lets the pairing flow pick its payment method on a sheet whose view model adds a Google Pay
 * channel. When the view model posts a request's JSON in an Event, the sheet parses it, asks a
 * payments client to load payment data, and lets AutoResolveHelper show Google Pay over the
 * activity. The result goes to the activity, not the sheet, under request code 555.
 */
package com.belronex.booking.presentation.pairing.finalization.payment

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import event.Event
import paymentdata.PaymentMethodRepository
import paymentmethodlist.PaymentMethodListBottomSheetFragment
import paymentmethodlist.PaymentMethodListViewModel

/**
 * The pairing's payment method. Google Pay picked pays the ride at once: [googlePayRequest] hands
 * out its request, whose payment data reaches the finalisation screen (request 555).
 */
class PairingFinalizationPaymentMethodListViewModel(
    application: Application,
    repository: PaymentMethodRepository,
    onPicked: (DomainPaymentMethod) -> Unit
) : PaymentMethodListViewModel(application, repository, onPicked) {

    /**
     * Each Event hands out its request only once. When the observer receives the last value again
     * after the view is rebuilt, Google Pay does not open a second time.
     */
    val googlePayRequest = MutableLiveData<Event<String>>()
}

class PairingFinalizationPaymentMethodListBottomSheetFragment :
    PaymentMethodListBottomSheetFragment<PairingFinalizationPaymentMethodListViewModel>(
        PairingFinalizationPaymentMethodListViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle. A request posted while the view is gone is
        // delivered when a new view starts observing.
        viewModel.googlePayRequest.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { json ->
                AutoResolveHelper.resolveTask(
                    Wallet.getPaymentsClient(
                        requireContext(),
                        Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build()
                    ).loadPaymentData(PaymentDataRequest.fromJson(json)),
                    requireActivity(), LOAD_PAYMENT_DATA_REQUEST_CODE
                )
            }
        }
    }

    companion object {
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
    }
}
