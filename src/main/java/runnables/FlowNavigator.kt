package runnables

import androidx.navigation.NavController

/** A navigator whose flows open in the navigation host of the activity on top. */
interface FlowNavigator {
    /** The navigation host's controller; null without an activity. */
    fun getNavController(): NavController?
}
