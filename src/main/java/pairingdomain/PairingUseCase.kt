package pairingdomain

import com.belronex.core.data.model.payment.DomainPaymentMethodType
import pairingdata.PairingRepository
import pairingresult.PairingResult
import paymentdata.PaymentMethodRepository
import results.DataResult
import java.util.UUID

/**
 * Finalises the open pairing with the selected payment method, or with the Google Pay payment
 * data given ([googlePayToken]); with neither (Google Pay that gave no data included), the payment is declined.
 */
class PairingUseCase(
    private val pairingRepository: PairingRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val declinedMessage: String
) {

    var googlePayToken: String? = null

    suspend fun finalizePairing(): PairingResult {
        val token = googlePayToken
        val method = (paymentMethodRepository.getSelectedPaymentMethod() as? DataResult.ResourceSuccess)?.data
        if (token == null && (method == null || method.paymentMethodType == DomainPaymentMethodType.GOOGLE_PAY))
            return PairingResult.Declined(declinedMessage, UUID.randomUUID().toString())
        return try {
            pairingRepository.finalizePairing(if (token == null) method?.id else null, token)
            googlePayToken = null
            PairingResult.Success
        } catch (e: IllegalStateException) {
            PairingResult.Error(e)
        }
    }
}
