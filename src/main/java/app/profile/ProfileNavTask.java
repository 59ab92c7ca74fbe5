/*
 * Performs one profile-area navigation step on the ProfileNavigator's NavController, chosen by an
 * integer code fixed at construction. The controller is fetched from the navigator each time the
 * task runs, and a null controller turns the run into a no-op.
 */
package app.profile;

import androidx.navigation.NavController;

import com.limolabs.hamiltoncab.R;

/**
 * Each run performs exactly one navigation on the navigator's NavController, chosen by destination.
 */
public final class ProfileNavTask implements Runnable {
    /**
     * Codes: 0 communication language, 1 pop back to the user profile, 2 pop the user profile as
     * well, 3 edit names, 4 email; any other value opens the user profile.
     */
    public final int destination;
    public final ProfileNavigator navigator;

    @Override
    public final void run() {
        switch (this.destination) {
            case 0:
                {
                    NavController controller = navigator.getNavController();
                    // Without a controller nothing is navigated and the run simply returns.
                    if (controller != null) {
                        controller.navigate(R.id.nav_graph_profile_action_user_communication_language, null);
                    }
                    return;
                }
            case 1:
                {
                    NavController controller = navigator.getNavController();
                    if (controller != null) {
                        // false pops back to the user profile and leaves it on top of the back
                        // stack.
                        controller.popBackStack(R.id.nav_graph_profile_user_profile, false);
                    }
                    return;
                }
            case 2:
                {
                    NavController controller = navigator.getNavController();
                    if (controller != null) {
                        // true also pops the user profile itself, leaving whatever was below it.
                        controller.popBackStack(R.id.nav_graph_profile_user_profile, true);
                    }
                    return;
                }
            case 3:
                {
                    NavController controller = navigator.getNavController();
                    if (controller != null) {
                        controller.navigate(R.id.nav_graph_profile_action_edit_names, null);
                    }
                    return;
                }
            case 4:
                {
                    NavController controller = navigator.getNavController();
                    if (controller != null) {
                        controller.navigate(R.id.nav_graph_profile_action_user_email, null);
                    }
                    return;
                }
            // Reached by every unlisted value, such as 5 or -1.
            default:
                {
                    NavController controller = navigator.getNavController();
                    if (controller != null) {
                        controller.navigate(R.id.nav_graph_profile_action_user_profile, null);
                    }
                    return;
                }
        }
    }

    /**
     * The controller is not looked up here, only when run() executes.
     */
    public ProfileNavTask(ProfileNavigator navigator, int i) {
        this.destination = i;
        this.navigator = navigator;
    }
}
