package runnables

import androidx.navigation.NavDestination

/** On the UI thread, opens [destination] (a flow's graph) in the navigator's navigation host; nothing without one. */
class NavigateToFlowRunnable(private val navigator: FlowNavigator, private val destination: NavDestination?) : Runnable {

    override fun run() {
        destination?.let { navigator.getNavController()?.navigate(it.id) }
    }
}
