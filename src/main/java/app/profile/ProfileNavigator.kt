package app.profile

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.limolabs.hamiltoncab.R
import lifecycle.ActivityProvider

/**
 * Moves the profile screens on from their view models: each step is a [ProfileNavTask] run on the
 * UI thread of the activity on top, on the profile's NavController.
 */
class ProfileNavigator(private val activityProvider: ActivityProvider) {

    /** Null when there is no activity; findNavController throws if it hosts no profile flow. */
    fun getNavController(): NavController? =
        activityProvider.getActivity()?.findNavController(R.id.activity_profile_nav_host)

    fun openCommunicationLanguage() = post(0)

    /** Back to the user profile from an editor. */
    fun backToUserProfile() = post(1)

    fun openEditNames() = post(3)

    fun openEmail() = post(4)

    /** After logging out: the welcome screen, alone on a new task. */
    fun openWelcome() {
        activityProvider.getActivity()?.let {
            it.startActivity(
                Intent(it, OnboardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    private fun post(destination: Int) {
        activityProvider.getActivity()?.runOnUiThread(ProfileNavTask(this, destination))
    }
}
