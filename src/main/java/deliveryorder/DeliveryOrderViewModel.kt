package deliveryorder

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.DeliveryType
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import delivery.labels.getDeliveryTypeLabel
import googlepay.googlePayRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import server.DeliveryServer
import server.PaymentServer
import java.util.Locale

/**
 * The delivery order as the server keeps it (pickup, destination, order, sender, recipient,
 * delivery details and type, price). Paying checks the form ([showError] names what is missing)
 * and asks Google Pay ([openPayMethods]); its payment data places the delivery.
 */
class DeliveryOrderViewModel(
    application: Application,
    private val deliveryServer: DeliveryServer,
    private val paymentServer: PaymentServer
) : BaseViewModel(application) {

    val pickup = MutableLiveData<String?>()
    val destination = MutableLiveData<String?>()
    val order = MutableLiveData<String?>()
    val sender = MutableLiveData<String?>()
    val recipient = MutableLiveData<String?>()
    val details = MutableLiveData<String?>()
    val price = MutableLiveData<String?>()

    /** The Google Pay request to start, handed out once. */
    val openPayMethods = MutableLiveData<String?>()

    val showError = MutableLiveData<String?>()

    /** The sections of the form the last pay found empty; each shows its own error. */
    var missing: Set<Section> = emptySet()

    /** The payment's outcome: the placed delivery's confirmation, or Google Pay cancelled. */
    val paidMessage = MutableLiveData<String?>()

    /** The order as the server keeps it: its edit screens fill it in. */
    fun order(): DeliveryServer.Order = deliveryServer.order()

    override fun load() = show()

    override fun refresh() = show()

    private fun show() {
        viewModelScope.launch(Dispatchers.IO) {
            val current = deliveryServer.order()
            pickup.postValue(current.pickup?.description)
            destination.postValue(current.destination?.description)
            order.postValue(current.description)
            sender.postValue(contact(current.sender))
            recipient.postValue(contact(current.recipient))
            details.postValue(listOfNotNull(
                current.type?.let { getDeliveryTypeLabel(getApplication(), DeliveryType.valueOf(it)) },
                current.details
            ).joinToString(" · ").ifEmpty { null })
            price.postValue(deliveryServer.price()?.let(::amount))
        }
    }

    private fun contact(contact: DeliveryServer.Contact): String? =
        listOfNotNull(contact.name, contact.phone).joinToString(", ").ifEmpty { null }

    private fun amount(value: Double) = String.format(Locale.US, "%.2f", value)

    fun onPayClicked() {
        val current = deliveryServer.order()
        missing = setOfNotNull(
            Section.ORDER.takeIf { current.description.isNullOrBlank() },
            Section.SENDER.takeIf { current.sender.name.isNullOrBlank() },
            Section.RECIPIENT.takeIf { current.recipient.name.isNullOrBlank() },
            Section.DELIVERY.takeIf { current.type == null }
        )
        val complete = current.pickup != null && current.destination != null && missing.isEmpty()
        val total = deliveryServer.price()
        if (!complete || total == null) {
            showError.value = getString(R.string.delivery_form_error_message)
            return
        }
        showError.value = null
        openPayMethods.value = googlePayRequest(amount(total), getString(R.string.currency_iso_code))
        openPayMethods.value = null
    }

    /** Google Pay's payment data: the payment is recorded (nobody is charged) and the delivery placed. */
    suspend fun submitPaymentData(json: String) {
        paymentServer.recordPayment(PURPOSE, null, json)
        deliveryServer.place()
        paidMessage.postValue(getString(R.string.delivery_form_paid))
        show()
    }

    /** Google Pay answered cancelled: nothing is placed, and the form says so. */
    fun onPaymentCancelled() {
        paidMessage.value = getString(R.string.delivery_form_cancelled)
    }

    /** The form's sections with an error of their own. */
    enum class Section { ORDER, SENDER, RECIPIENT, DELIVERY }

    companion object {
        const val PURPOSE = "delivery"
    }
}
