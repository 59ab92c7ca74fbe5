package app.addpaymentmethod

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import event.Event

/**
 * The add-card screen's observers, one per [kind]: 0 the loading indicator's visibility, 1 a
 * message, 2 a field completed (focus moves on to the next one), 3 to 8 the error of the name,
 * card number, expiry, CVC, postal code and country fields.
 */
class LiveDataObserver(private val fragment: AddPaymentMethodFragment<*>, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> binding.progress.visibility = value as Int? ?: View.GONE
            1 -> (value as Event<*>).getContentIfNotHandled()?.let {
                Toast.makeText(fragment.requireContext(), (it as AddCardMessage).message, Toast.LENGTH_LONG).show()
            }
            2 -> (value as Event<*>).getContentIfNotHandled()?.let {
                binding.root.findFocus()?.focusSearch(View.FOCUS_FORWARD)?.requestFocus()
            }
            3 -> binding.nameInput.error = value as String?
            4 -> binding.cardNumberInput.error = value as String?
            5 -> binding.expiryDateInput.error = value as String?
            6 -> binding.cvcInput.error = value as String?
            7 -> binding.postalCodeInput.error = value as String?
            else -> binding.countryInput.error = value as String?
        }
    }
}
