package app.addpaymentmethod

import android.text.Editable
import base.getString
import event.Event
import app.util.TextWatcherAdapter
import app.util.ViewUtils
import validation.ValidationError
import validation.ValidationResult
import com.limolabs.hamiltoncab.R
import kotlin.math.min

class CardNumberWatcher(val fragment: AddPaymentMethodFragment<*>) : TextWatcherAdapter() {
    override fun afterTextChanged(whole: Editable?) {
        // Spaces inserted by an earlier pass are stripped first, so the mask is rebuilt from the
        // bare number each time.
        val currentText = whole?.toString()?.let { ViewUtils.removeWhitespace(it) } ?: ""
        // Detached while the masked text is written back, so this watcher is not re-entered
        fragment.binding.cardNumberInput.removeTextChangedListener(this)
        val editText = fragment.binding.cardNumberInput
        val cardNumber: CharSequence
        val viewModel = fragment.viewModel

        val brandDetector = viewModel.cardDetector.brandDetector

        val brand = brandDetector.getBrand(currentText)
        val digits = CharArray(currentText.length)
        var digitsCount = 0
        for (i in 0 until currentText.length) {
            val currentChar = currentText[i]
            if (Character.isDigit(currentChar)) {
                digits[digitsCount++] = currentChar
            }
        }
        // Only the digits are kept, and those beyond the detected brand's length are dropped; for
        // example, 19 digits with a numberLength of 16 keep the first 16.
        val usedDigitLength =  min(digitsCount, brand.numberLength)
        cardNumber = String(digits, 0, usedDigitLength)

        val builder = StringBuilder(cardNumber)
        // Spaces are inserted from the highest position down so lower positions stay valid
        val reversedSpaces = if (brand.spaces.size > 1) {
            brand.spaces.reversed()
        } else brand.spaces.toList()
        for(space in reversedSpaces){
            // A space is added only where text continues past that position. With spaces at 4, 8
            // and 12, "424242" becomes "4242 42".
            if(cardNumber.length > space) {
                builder.insert(space, ' ')
            }
        }

        editText.setText(builder.toString())
        // setText resets the cursor, so it is moved back to the end.
        editText.setSelection(editText.length())

        when (val validationReport = viewModel.cardValidator.validate(viewModel.buildCardDraft())) {
            is ValidationResult.Valid -> {
                viewModel.navigationEvents.postValue(Event(FocusNextField))
                viewModel.cardNumberError.postValue(null)
            }
            is ValidationResult.Invalid -> {
                val errors = validationReport.errors
                // A length error alone shows nothing, so a partly typed number is not flagged. A
                // null error list is still reported.
                if (errors?.contains(ValidationError.LENGTH_VALIDATION_ERROR) != true) {
                    viewModel.cardNumberError.postValue(viewModel.getString(R.string.payment_method_add_card_invalid_card_number))
                }
            }
        }
        // Reattached only after the text and errors are updated.
        fragment.binding.cardNumberInput.addTextChangedListener(this)
    }
}
