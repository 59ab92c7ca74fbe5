package com.belronex.core.data.model.payment

import android.content.Context
import com.limolabs.hamiltoncab.R

/** A payment method's kind: Google Pay or a card; a card being added names its brand (VISA to JCB, or UNKNOWN). */
enum class DomainPaymentMethodType { CARD, GOOGLE_PAY, VISA, MASTERCARD, AMEX, DINERS, DISCOVER, JCB, UNKNOWN }

/** A payment method of the account: a card (brand, last four digits, expiry) or Google Pay. */
data class DomainPaymentMethod(
    val id: String,
    val paymentMethodType: DomainPaymentMethodType,
    val brand: String? = null,
    val lastFour: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null
)

/** "Visa •••• 4242", or "Google Pay". */
fun DomainPaymentMethod.getShortDisplayText(context: Context): String = when (paymentMethodType) {
    DomainPaymentMethodType.GOOGLE_PAY -> context.getString(R.string.payment_method_google_pay)
    else -> context.getString(R.string.payment_method_card_short, brand, lastFour)
}

/** The text read out for the method: a card with its expiry. */
fun DomainPaymentMethod.getContentDescription(context: Context): String = when (paymentMethodType) {
    DomainPaymentMethodType.GOOGLE_PAY -> context.getString(R.string.payment_method_google_pay)
    else -> context.getString(R.string.payment_method_card, brand, lastFour, expiryMonth ?: 0, expiryYear ?: 0)
}
