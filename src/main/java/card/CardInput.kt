package card

import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress

/** The card details typed on the add-card screen, before they become a payment method. */
data class CardInput(
    val number: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val cvc: String?,
    val type: DomainPaymentMethodType,
    val name: String?,
    val address: DomainAddress,
)
