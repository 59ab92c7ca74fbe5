package paymentmethods

/** On the UI thread, [kind] 0 goes back a screen (the flow's first screen closes the flow) and 1 closes the flow. */
class NavigationRunnable(private val navigator: PaymentMethodsNavigatorImpl, private val kind: Int) : Runnable {

    override fun run() {
        val activity = navigator.activityProvider.getActivity() ?: return
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.finish()
        }
    }
}
