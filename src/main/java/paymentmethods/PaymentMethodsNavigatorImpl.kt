/*
 * Runs payment-method navigation on the UI thread of the current activity and does nothing when
 * there is no activity. Back and close requests post a NavigationRunnable with different codes.
 * Opening the payment-methods flow looks up its graph node and posts a NavigateToFlowRunnable.
 */
package paymentmethods

import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belronex.booking.domain.BookingEvent
import com.limolabs.hamiltoncab.R
import lifecycle.ActivityProvider
import runnables.FlowNavigator
import runnables.NavigateToFlowRunnable

class PaymentMethodsNavigatorImpl(val activityProvider: ActivityProvider): PaymentNavigator, FlowNavigator {

    override fun navigateBack() {
        activityProvider.getActivity()?.runOnUiThread(NavigationRunnable(this, 0))
    }

    override fun closeFlow() {
        activityProvider.getActivity()?.runOnUiThread(NavigationRunnable(this, 1))
    }

    /**
     * Nothing is posted without an activity or graph. For a Cancelled event, the runnable that
     * navigateBack posts is queued after the flow opens, and both run in that order.
     */
    override suspend fun navigateToPaymentMethods(event: BookingEvent) {
        val startingActivityNavGraph = getNavController()?.graph
        if (startingActivityNavGraph != null) {
            val destination = startingActivityNavGraph.findNode(R.id.nav_graph_manage_payment_methods)
            activityProvider.getActivity()?.runOnUiThread(NavigateToFlowRunnable(this, destination))
            if (event is BookingEvent.Cancelled) {
                activityProvider.getActivity()?.runOnUiThread(NavigationRunnable(this, 0))
            }
        }
    }

    override fun getNavController(): NavController? {
        val activity = activityProvider.getActivity() ?: return null
        return activity.findNavController(R.id.activity_manage_payment_methods_flow_nav_host)
    }

}
