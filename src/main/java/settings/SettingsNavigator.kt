/*
 * Acts on the settings screen for its callers. Booking events are passed to BookingEventsHandler,
 * dismiss finishes the current activity, and the settings graph is started through the nav host
 * with the id activity_settings_nav_host. Every action first asks ActivityProvider for the
 * activity and does nothing when it returns null.
 */
package settings

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.belronex.booking.domain.BookingEvent
import com.belronex.booking.domain.BookingEvent.Dismiss
import com.belronex.booking.domain.BookingEvent.FavouriteSelected
import lifecycle.ActivityProvider
import runnables.FlowNavigator
import runnables.NavigateToFlowRunnable
import com.limolabs.hamiltoncab.R

class SettingsNavigator(private val host: ActivityProvider,
                        private val events: BookingEventsHandler): SettingsNavigation, FlowNavigator {

    override fun dismiss() {
        host.getActivity()?.finish()
    }

    override fun handleEffect(effect: FavouriteSelected) {
        events.handle(effect)
    }

    override fun handleEvent(event: Dismiss) {
        events.handle(event)
    }

    /**
     * Looks up the nav controller on the current activity, finds the nav_graph_settings node in
     * its graph, and runs NavigateToFlowRunnable on the UI thread with this navigator and that
     * node.
     */
    override suspend fun navigateToSettings(event: BookingEvent) {
        host.getActivity()?.let { currentActivity ->
            val navController = Navigation.findNavController(currentActivity, R.id.activity_settings_nav_host)
            navController?.graph
                ?.let { graph ->
                    val navGraph = graph.findNode(R.id.nav_graph_settings)
                    host.getActivity()?.runOnUiThread(NavigateToFlowRunnable(this, navGraph))
                }
        }
    }

    /**
     * Navigation.findNavController throws IllegalStateException if the activity has no view with
     * that id or the view has no controller; a null activity yields null.
     */
    override fun getNavController(): NavController? =
        host.getActivity()?.let { Navigation.findNavController(it, R.id.activity_settings_nav_host) }
}
