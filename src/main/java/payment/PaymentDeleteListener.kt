package payment

import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.PaymentMethodsFragment

/** The deletion confirmed: the payment method of [item] is deleted. */
class PaymentDeleteListener(private val fragment: PaymentMethodsFragment, private val item: PaymentMethodItem) : () -> Unit {
    override fun invoke() = fragment.viewModel.delete(item)
}
