package paymentmethods

import androidx.navigation.NavController
import androidx.navigation.findNavController
import booking.BookingEvent
import com.limolabs.hamiltoncab.R
import provider.ActivityProvider
import runnables.NavigateToFlowRunnable

class PaymentMethodsNavigatorImpl(val activityProvider: ActivityProvider): PaymentNavigator {

    override fun navigateBack() {
        // navigateBack passes 0 and closeFlow passes 1.
        activityProvider.getActivity()?.runOnUiThread(NavigationRunnable(this, 0))
    }

    override fun closeFlow() {
        activityProvider.getActivity()?.runOnUiThread(NavigationRunnable(this, 1))
    }

    /**
     * Does nothing when there is no activity or no nav controller.
     */
    override suspend fun navigateToPaymentMethods(event: BookingEvent) {
        val startingActivityNavGraph = getNavController()?.graph
        if (startingActivityNavGraph != null) {
            val destination = startingActivityNavGraph.findNode(R.navigation.nav_graph_manage_payment_methods)
            activityProvider.getActivity()?.runOnUiThread(NavigateToFlowRunnable(this, destination))
            // Both runnables are queued on the UI thread in order, so the back step runs after the
            // flow navigation.
            if (event is BookingEvent.Cancelled) {
                activityProvider.getActivity()?.runOnUiThread(NavigationRunnable(this, 0))
            }
        }
    }

    fun getNavController(): NavController? {
        val activity = activityProvider.getActivity() ?: return null
        return activity.findNavController(R.id.activity_manage_payment_methods_flow_nav_host)
    }

}
