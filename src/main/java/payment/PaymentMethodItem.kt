package payment

import com.belronex.core.data.model.payment.DomainPaymentMethod

/** A payment method the user asked to delete, waiting for the confirmation. */
data class PaymentMethodItem(val method: DomainPaymentMethod)
