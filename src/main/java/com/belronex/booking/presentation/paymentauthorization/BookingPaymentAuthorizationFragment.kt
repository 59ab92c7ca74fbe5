/*
 * The booking flow's pre-authorisation screen. It is the shared payment-authorisation fragment run
 * with the booking view model, its own id and the common title.
 */
package com.belronex.booking.presentation.paymentauthorization

import app.ui.base.BookingPaymentAuthorizationViewModel
import app.ui.base.PaymentAuthorizationFragment

/** The booking flow's payment pre-authorisation screen. */
class BookingPaymentAuthorizationFragment :
    PaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(BookingPaymentAuthorizationViewModel::class.java) {

    override fun getScreenId(): String = "booking_payment_authorization"

    /**
     * The same title resource is used by the pairing, booking and delivery screens.
     */
    override fun getScreenTitle(): String = getString(com.limolabs.hamiltoncab.booking.R.string.payment_authorization_screen_title)
}
