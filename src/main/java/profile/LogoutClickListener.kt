package profile

import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment

/** The logout dialog's confirm button: logs out. */
class LogoutClickListener(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.logout()
}
