/*
 * The delivery flow's pre-authorisation screen. It is the shared payment-authorisation fragment
 * run with the delivery view model, its own id and the common title.
 */
package com.belronex.booking.presentation.paymentauthorization

import app.ui.base.DeliveryPaymentAuthorizationViewModel
import app.ui.base.PaymentAuthorizationFragment

/** The delivery flow's payment pre-authorisation screen. */
class DeliveryPaymentAuthorizationFragment :
    PaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(DeliveryPaymentAuthorizationViewModel::class.java) {

    /**
     * A fixed id that differs from the ids of the booking and pairing screens.
     */
    override fun getScreenId(): String = "delivery_payment_authorization"

    override fun getScreenTitle(): String = getString(com.limolabs.hamiltoncab.booking.R.string.payment_authorization_screen_title)
}
