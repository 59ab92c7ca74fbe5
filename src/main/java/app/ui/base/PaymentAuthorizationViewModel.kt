package app.ui.base

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import server.PaymentServer

/**
 * Pre-authorises the payment of [purpose] with the account's payment method while the screen
 * shows its animation ([loading]); [onAuthorized] moves the flow on once the server took note of
 * it, [onFailed] once it refused (no payment method).
 */
open class PaymentAuthorizationViewModel(
    application: Application,
    private val paymentServer: PaymentServer,
    private val purpose: String,
    private val onAuthorized: () -> Unit,
    private val onFailed: (String) -> Unit
) : BaseViewModel(application) {

    var screenId: String = ""

    var screenTitle: String = ""

    /** Whether an authorisation is under way (a new view starts without one). */
    var isAuthorizing = false

    val loading = MutableLiveData(false)

    /** Starts the authorisation when none is under way. */
    override fun refresh() {
        if (isAuthorizing) return
        isAuthorizing = true
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { authorize(paymentServer.defaultPaymentMethod()?.id, null) }
    }

    /** An authorisation answered in an activity (Google Pay, request 555) with its payment data. */
    suspend fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == GOOGLE_PAY_REQUEST_CODE) authorize(null, data?.let(PaymentData::getFromIntent)?.toJson())
    }

    private fun authorize(methodId: String?, token: String?) {
        try {
            paymentServer.recordPayment("authorization of $purpose ($screenId)", methodId, token)
            loading.postValue(false)
            onAuthorized()
        } catch (e: IllegalArgumentException) {
            loading.postValue(false)
            onFailed(e.message.orEmpty())
        } finally {
            isAuthorizing = false
        }
    }

    companion object {
        const val GOOGLE_PAY_REQUEST_CODE = 555
    }
}

class BookingPaymentAuthorizationViewModel(
    application: Application, paymentServer: PaymentServer, onAuthorized: () -> Unit, onFailed: (String) -> Unit
) : PaymentAuthorizationViewModel(application, paymentServer, "booking", onAuthorized, onFailed)

class DeliveryPaymentAuthorizationViewModel(
    application: Application, paymentServer: PaymentServer, onAuthorized: () -> Unit, onFailed: (String) -> Unit
) : PaymentAuthorizationViewModel(application, paymentServer, "delivery", onAuthorized, onFailed)

class PairingPaymentAuthorizationViewModel(
    application: Application, paymentServer: PaymentServer, onAuthorized: () -> Unit, onFailed: (String) -> Unit
) : PaymentAuthorizationViewModel(application, paymentServer, "pairing", onAuthorized, onFailed)
