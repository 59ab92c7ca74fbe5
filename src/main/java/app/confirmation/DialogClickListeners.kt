package app.confirmation

/** "Yes" in the confirmation's cancel dialog: the booking is cancelled. */
class YesClickListener(private val fragment: BaseConfirmationFragment<*>) : () -> Unit {
    override fun invoke() = (fragment.viewModel as ConfirmationViewModel).cancelBooking()
}

/** "No" in the confirmation's cancel dialog: the booking stays and the dialog is dismissed. */
class NoClickListener(private val fragment: BaseConfirmationFragment<*>) : () -> Unit {
    override fun invoke() = (fragment.viewModel as ConfirmationViewModel).onDialogDismissed()
}
