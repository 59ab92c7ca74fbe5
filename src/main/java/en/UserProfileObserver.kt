package en

import androidx.lifecycle.Observer
import app.binding.FragmentUserProfileBinding
import app.model.UserProfile
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.limolabs.hamiltoncab.R
import java.util.Locale

/** Shows the profile in the overview's items: the full name, the e-mail address and the language. */
class UserProfileObserver(
    private val binding: FragmentUserProfileBinding,
    private val fragment: UserProfileFragment
) : Observer<UserProfile> {
    override fun onChanged(value: UserProfile) {
        binding.userNameItem.setProfileText(value.user.fullName())
        binding.emailItem.setProfileText(value.email.ifEmpty { fragment.getString(R.string.profile_screen_email_empty) })
        // The e-mail rationale shows until an address is set.
        binding.emailItem.setProfileHelperText(
            if (value.email.isEmpty()) fragment.getString(R.string.profile_screen_email_rationale) else null
        )
        val language = Locale(value.language)
        binding.languageItem.setProfileText(language.getDisplayLanguage(language))
    }
}
