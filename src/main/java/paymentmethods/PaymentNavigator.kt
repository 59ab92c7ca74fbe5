package paymentmethods

import com.belronex.booking.domain.BookingEvent

/** Moves between the payment methods screens. */
interface PaymentNavigator {
    fun navigateBack()

    fun closeFlow()

    suspend fun navigateToPaymentMethods(event: BookingEvent)
}
