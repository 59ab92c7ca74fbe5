/*
 * Performs one navigation step, chosen by an int, when run, so a navigator can hand out different
 * steps as Runnables. Each step asks the PairingNavigator for its current NavController and then
 * pops the back stack, navigates by an action id, or navigates up. Step 3 also logs a
 * back-navigation screen event through the navigator's tracker.
 */
package app.pairing.navigation;

import androidx.navigation.NavController;


import com.limolabs.hamiltoncab.booking.R;

import core.AnalyticsScreens;

public final class NavigationRunnable implements Runnable {
    // Selects which navigation step this runnable performs.
    public final int action;

    /**
     * The controller is fetched inside run, not at construction. The controller used is whichever
     * one the navigator holds when the runnable executes.
     */
    public final PairingNavigator navigator;

    public NavigationRunnable(PairingNavigator navigator, int i) {
        this.action = i;
        this.navigator = navigator;
    }

    @Override
    public final void run() {
        // Every branch does nothing when getNavController() returns null. A runnable that runs
        // after the navigator has no controller is silently dropped, except for the analytics call
        // in case 3.
        switch (this.action) {
            // Steps 0 and 1 perform the same pop. Inclusive true removes the pairing info
            // selection destination as well as everything above it.
            case 0:
                NavController navController2 = navigator.getNavController();
                if (navController2 != null) {
                    navController2.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 1:
                NavController navController3 = navigator.getNavController();
                if (navController3 != null) {
                    navController3.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 2:
                NavController navController4 = navigator.getNavController();
                if (navController4 != null) {
                    // Inclusive false keeps the pickup address destination and removes only the
                    // screens above it, so pickup address ends up on top.
                    navController4.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 3:
                NavController navController5 = navigator.getNavController();
                if (navController5 != null) {
                    navController5.navigateUp();
                }
                // Logged outside the null check, so the back navigation is recorded even when no
                // controller is available and nothing moves.
                navigator.eventTracker.log(AnalyticsScreens.BACK_NAVIGATION);
                return;
            case 4:
                NavController navController6 = navigator.getNavController();
                if (navController6 != null) {
                    // Navigates by action id with no arguments. Steps 5, 7, 8, 9 and 10 follow the
                    // same pattern with their own action ids.
                    navController6.navigate(R.id.nav_graph_pairing_action_pairing_info_selection, null);
                    return;
                }
                return;
            case 5:
                NavController navController7 = navigator.getNavController();
                if (navController7 != null) {
                    navController7.navigate(R.id.nav_graph_pairing_action_pairing_destination, null);
                    return;
                }
                return;
            case 6:
                NavController navController8 = navigator.getNavController();
                if (navController8 != null) {
                    // Steps 6 and 11, and any value not listed, only navigate up, without the
                    // logging that step 3 adds.
                    navController8.navigateUp();
                    return;
                }
                return;
            case 7:
                NavController navController9 = navigator.getNavController();
                if (navController9 != null) {
                    navController9.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null);
                    return;
                }
                return;
            case 8:
                NavController navController10 = navigator.getNavController();
                if (navController10 != null) {
                    navController10.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null);
                    return;
                }
                return;
            case 9:
                NavController navController11 = navigator.getNavController();
                if (navController11 != null) {
                    navController11.navigate(R.id.nav_graph_pairing_action_pairing_finalization, null);
                    return;
                }
                return;
            case 10:
                NavController navController12 = navigator.getNavController();
                if (navController12 != null) {
                    navController12.navigate(R.id.nav_graph_booking_pairing_finalization_action_payment_selector, null);
                    return;
                }
                return;
            case 11:
                NavController navController13 = navigator.getNavController();
                if (navController13 != null) {
                    navController13.navigateUp();
                    return;
                }
                return;
            // Reached for any action outside 0 to 11, including negative values.
            default:
                NavController navController14 = navigator.getNavController();
                if (navController14 != null) {
                    navController14.navigateUp();
                    return;
                }
                return;
        }
    }
}
