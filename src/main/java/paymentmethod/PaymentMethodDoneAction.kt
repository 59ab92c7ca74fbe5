package paymentmethod

/** The "Done" button's tap on a payment-method screen. */
class PaymentMethodDoneAction(val viewModel: PaymentMethodScreenViewModel) : () -> Unit {
    override fun invoke() = viewModel.onDoneClicked()
}
