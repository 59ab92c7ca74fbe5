package cn

import android.widget.Toast
import androidx.lifecycle.Observer
import app.util.ViewUtils
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import com.limolabs.hamiltoncab.R
import event.Event

/** The e-mail screen's results: 0 shows the error on the field (or clears it), 1 tells that the address was saved. */
class EmailObserver(private val fragment: EmailFragment, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> fragment.binding.emailEditText.error = value as String?
            else -> (value as Event<*>).getContentIfNotHandled()?.let {
                ViewUtils.hideKeyboard(fragment.binding.emailEditText)
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.email_screen_saved, it), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
