/*
 * Reformats the expiry field into MM/YY as the user types, then validates it. On each change the
 * watcher strips slashes and keeps at most four characters. It writes the masked text back with
 * the cursor at the end, then has the view model's cardValidator check a draft built from the view
 * model.
 */
package app.addpaymentmethod

import android.text.Editable
import base.getString
import event.Event
import app.util.TextWatcherAdapter
import validation.ValidationError
import validation.ValidationResult
import com.limolabs.hamiltoncab.R
import java.util.regex.Pattern
import kotlin.math.min

class ExpiryDateWatcher(val fragment: AddPaymentMethodFragment<*>) : TextWatcherAdapter() {
    override fun afterTextChanged(whole: Editable?) {
        val currentTextUnmasked: CharSequence?
        var currentText = whole?.toString() ?: ""

        // Removes every slash so earlier formatting is not counted; for example, "12/2" becomes
        // "122".
        if(currentText != "") {
            val pattern = Pattern.compile("/")
            val matcher = pattern.matcher(currentText)
            currentText = matcher.replaceAll("")
        }

        val editText = fragment.binding.expiryDateInput
        // Detached while the masked text is written back, so this watcher is not re-entered
        fragment.binding.expiryDateInput.removeTextChangedListener(this)

        val viewModel = fragment.viewModel
        val builder: StringBuilder

        if(currentText.isNotEmpty()) {
            // Characters past the fourth are dropped, so pasting "122599" keeps "1225".
            currentTextUnmasked = currentText.substring(0, min(4, currentText.length))
            builder = StringBuilder(currentTextUnmasked)
            when (currentTextUnmasked.length) {
                // Two characters get no slash, and three or four get one after the month: "123"
                // becomes "12/3" and "1225" becomes "12/25".
                4, 3 -> builder.insert(2, '/')
                // A first digit other than 0 or 1 cannot start a two-digit month, so it is padded,
                // and "5" becomes "05".
                1 -> if(!(currentTextUnmasked[0] == '1' || currentTextUnmasked[0] == '0')) {
                        currentTextUnmasked.let { builder.insert(0, '0') }
                     }
            }
        } else builder = StringBuilder(currentText)

        editText.setText(builder.toString())
        editText.setSelection(editText.length())

        // On success the next field is focused and the error is cleared; a length failure never
        // posts an error.
        when (val validationReport = viewModel.cardValidator.validateExpiry(viewModel.buildCardDraft())) {
            is ValidationResult.Valid -> {
                viewModel.navigationEvents.postValue(Event(FocusNextField))
                viewModel.expiryError.postValue(null)
            }
            is ValidationResult.Invalid -> {
                val errors = validationReport.errors
                // Only a complete "MM/YY" date is reported as invalid
                val showError = if(errors?.contains(ValidationError.LENGTH_VALIDATION_ERROR) != true) {
                    val expiryDate = viewModel.expiryDate.value
                    expiryDate?.length == 5
                }
                else false
                if (showError) {
                    viewModel.expiryError.postValue(viewModel.getString(R.string.payment_method_add_card_invalid_expiry_date))
                }
            }
        }
        // Re-attached last, after the write-back and the validation posts, so the next edit is
        // formatted again.
        fragment.binding.expiryDateInput.addTextChangedListener(this)
    }
}
