package app.pairing.navigation;

import androidx.navigation.NavController;


import com.limolabs.hamiltoncab.booking.R;

import core.AnalyticsScreens;

/**
 * Each action code from 0 to 11 names one navigation step. Any other value runs the default
 * branch, which behaves like 6 and 11. Codes are positional, so renumbering a case changes what
 * every existing caller does.
 */
public final class NavigationRunnable implements Runnable {
    // Selects which navigation step this runnable performs.
    public final int action;

    public final BookingFragment fragment;

    public NavigationRunnable(BookingFragment bookingFragment, int i) {
        this.action = i;
        BookingFragment this_run = bookingFragment;
        // The switch has only a default branch, so every action value stores the same fragment.
        switch (action) {
            default:
                this.fragment = this_run;
                return;
        }
    }

    @Override
    public final void run() {
        // Every branch does nothing when getNavController() returns null. A runnable that runs
        // after the fragment has no controller is silently dropped, except for the analytics call
        // in case 3.
        switch (this.action) {
            // Cases 0 and 1 make the same call with the same arguments; keep them in step if
            // either changes.
            case 0:
                BookingFragment this$0 = this.fragment;
                NavController navController2 = this$0.getNavController();
                if (navController2 != null) {
                    navController2.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 1:
                BookingFragment this$02 = this.fragment;
                NavController navController3 = this$02.getNavController();
                if (navController3 != null) {
                    navController3.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 2:
                BookingFragment this$03 = this.fragment;
                NavController navController4 = this$03.getNavController();
                if (navController4 != null) {
                    // Unlike cases 0 and 1, this call passes false as its second argument.
                    navController4.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            // This is the only branch that records analytics.
            case 3:
                BookingFragment this$04 = this.fragment;
                NavController navController5 = this$04.getNavController();
                if (navController5 != null) {
                    navController5.navigateUp();
                }
                // BACK_NAVIGATION is tracked even when there is no NavController and no navigation
                // happened.
                this$04.eventTracker.log(AnalyticsScreens.BACK_NAVIGATION);
                return;
            case 4:
                BookingFragment this$05 = this.fragment;
                NavController navController6 = this$05.getNavController();
                if (navController6 != null) {
                    navController6.navigate(R.id.nav_graph_pairing_action_pairing_info_selection, null);
                    return;
                }
                return;
            case 5:
                BookingFragment this$06 = this.fragment;
                NavController navController7 = this$06.getNavController();
                if (navController7 != null) {
                    navController7.navigate(R.id.nav_graph_pairing_action_pairing_destination, null);
                    return;
                }
                return;
            case 6:
                BookingFragment this$07 = this.fragment;
                NavController navController8 = this$07.getNavController();
                if (navController8 != null) {
                    navController8.navigateUp();
                    return;
                }
                return;
            case 7:
                BookingFragment this$08 = this.fragment;
                NavController navController9 = this$08.getNavController();
                if (navController9 != null) {
                    navController9.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null);
                    return;
                }
                return;
            case 8:
                BookingFragment this$09 = this.fragment;
                NavController navController10 = this$09.getNavController();
                if (navController10 != null) {
                    navController10.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null);
                    return;
                }
                return;
            case 9:
                BookingFragment this$010 = this.fragment;
                NavController navController11 = this$010.getNavController();
                if (navController11 != null) {
                    navController11.navigate(R.id.nav_graph_pairing_action_pairing_finalization, null);
                    return;
                }
                return;
            case 10:
                BookingFragment this$011 = this.fragment;
                NavController navController12 = this$011.getNavController();
                if (navController12 != null) {
                    navController12.navigate(R.id.nav_graph_booking_pairing_finalization_action_payment_selector, null);
                    return;
                }
                return;
            case 11:
                BookingFragment this$012 = this.fragment;
                NavController navController13 = this$012.getNavController();
                if (navController13 != null) {
                    navController13.navigateUp();
                    return;
                }
                return;
            // This matches cases 6 and 11, so an out-of-range action code still does something
            // instead of failing.
            default:
                BookingFragment this$013 = this.fragment;
                NavController navController14 = this$013.getNavController();
                if (navController14 != null) {
                    navController14.navigateUp();
                    return;
                }
                return;
        }
    }
}
