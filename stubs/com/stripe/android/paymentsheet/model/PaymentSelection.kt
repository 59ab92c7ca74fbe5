// Stands in for the card-payment SDK's payment selection (com.stripe.android.paymentsheet.model.PaymentSelection): the SDK is not served here.
package com.stripe.android.paymentsheet.model

import com.stripe.android.model.PaymentMethod

/** What was chosen to pay with: Google Pay, or a payment method made from a card. */
sealed class PaymentSelection {
    object GooglePay : PaymentSelection()

    data class Saved(val paymentMethod: PaymentMethod) : PaymentSelection()
}
