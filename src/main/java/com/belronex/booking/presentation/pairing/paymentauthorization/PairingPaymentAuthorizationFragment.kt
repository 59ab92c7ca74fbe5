/*
 * The pairing flow's pre-authorisation screen. It is the shared payment-authorisation fragment run
 * with the pairing view model, its own screen id and the common title.
 */
package com.belronex.booking.presentation.pairing.paymentauthorization

import app.ui.base.PairingPaymentAuthorizationViewModel
import app.ui.base.PaymentAuthorizationFragment

/** The pairing flow's payment pre-authorisation screen. */
class PairingPaymentAuthorizationFragment :
    PaymentAuthorizationFragment<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {

    /**
     * A fixed id that differs from the ids of the booking and delivery screens.
     */
    override fun getScreenId(): String = "pairing_payment_authorization"

    override fun getScreenTitle(): String = getString(com.limolabs.hamiltoncab.booking.R.string.payment_authorization_screen_title)
}
