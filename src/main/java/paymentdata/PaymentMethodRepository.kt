package paymentdata

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.stripe.android.model.PaymentMethod
import results.DataResult
import server.PaymentServer

/** The account's payment methods as the server keeps them; the selected one is its default. */
class PaymentMethodRepository(private val paymentServer: PaymentServer) {

    suspend fun getSelectedPaymentMethod(): DataResult<DomainPaymentMethod> =
        paymentServer.defaultPaymentMethod()?.let { DataResult.ResourceSuccess(it.toDomain()) }
            ?: DataResult.ResourceError(NoSuchElementException("No payment method"))

    /** The stored methods, and Google Pay (offered to every account, kept once picked); an error without a session. */
    suspend fun getPaymentMethods(): DataResult<List<DomainPaymentMethod>> = try {
        val stored = paymentServer.paymentMethods().map { it.toDomain() }
        DataResult.ResourceSuccess(
            if (stored.any { it.paymentMethodType == DomainPaymentMethodType.GOOGLE_PAY }) stored
            else stored + DomainPaymentMethod(GOOGLE_PAY_OFFER, DomainPaymentMethodType.GOOGLE_PAY)
        )
    } catch (e: IllegalStateException) {
        DataResult.ResourceError(e)
    }

    /** Keeps a card as the card-payment SDK turned it into a payment method; the new method, with its id. */
    suspend fun addCard(card: PaymentMethod): DomainPaymentMethod =
        paymentServer.addCard(card.brand.displayName, card.last4, card.expiryMonth, card.expiryYear).toDomain()

    suspend fun delete(method: DomainPaymentMethod) = paymentServer.removePaymentMethod(method.id)

    /** Makes the method the default one (Google Pay is kept for the account first). */
    suspend fun select(method: DomainPaymentMethod) =
        paymentServer.setDefaultPaymentMethod(if (method.id == GOOGLE_PAY_OFFER) paymentServer.addGooglePay().id else method.id)

    companion object {
        private const val GOOGLE_PAY_OFFER = "google-pay"
    }

    private fun PaymentServer.PaymentMethod.toDomain() = DomainPaymentMethod(
        id,
        if (type == PaymentServer.TYPE_GOOGLE_PAY) DomainPaymentMethodType.GOOGLE_PAY else DomainPaymentMethodType.CARD,
        brand, lastFour, expiryMonth, expiryYear
    )
}
