package cn

import android.view.View
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment

/** The e-mail screen's taps: 0 the toolbar's back, 1 the save button. */
class EmailClickListener(private val fragment: EmailFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> fragment.viewModel.onSaveClicked()
        }
    }
}
