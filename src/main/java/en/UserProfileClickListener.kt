package en

import android.view.View
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment

/** The profile overview's taps: 0 the toolbar's back, 1 the names, 2 the e-mail address, 3 the language. */
class UserProfileClickListener(private val fragment: UserProfileFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> fragment.viewModel.onNamesClicked()
            2 -> fragment.viewModel.onEmailClicked()
            else -> fragment.viewModel.onLanguageClicked()
        }
    }
}
