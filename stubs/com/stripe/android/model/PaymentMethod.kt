// Stands in for the card-payment SDK's payment method (com.stripe.android.model.PaymentMethod): the SDK is not served here; it charges nobody.
package com.stripe.android.model

/** A card turned into a payment method: its brand from the number, its last four digits and its expiry. */
data class PaymentMethod(val brand: CardBrand, val last4: String, val expiryMonth: Int, val expiryYear: Int) {
    companion object {
        /** Keeps only what a payment method shows of the card; the number and the CVC are not kept. */
        fun fromCard(number: String, expiryMonth: Int, expiryYear: Int): PaymentMethod {
            val digits = number.filter(Char::isDigit)
            return PaymentMethod(CardBrand.fromCardNumber(digits), digits.takeLast(4), expiryMonth, expiryYear)
        }
    }
}

/** Whether each bank of the FPX list is online. */
class BankStatuses(val statuses: Map<String, Boolean> = emptyMap()) {
    fun isOnline(bank: String): Boolean = statuses[bank] != false
}
