package validation

import card.CardInput
import com.stripe.android.model.CardBrand
import state.AddressFormat
import java.util.Calendar

/** Why a card field is not valid. */
enum class ValidationError {
    EMPTY_VALIDATION_ERROR,
    LENGTH_VALIDATION_ERROR,
    CHECKSUM_VALIDATION_ERROR,
    EXPIRED_VALIDATION_ERROR,
    POSTAL_CODE_VALIDATION_ERROR,
    COUNTRY_VALIDATION_ERROR,
}

sealed class ValidationResult {
    object Valid : ValidationResult()

    data class Invalid(val errors: List<ValidationError>?) : ValidationResult()
}

/** Checks the fields of a card typed on the add-card screen. */
class CardValidator {

    private fun resultOf(errors: List<ValidationError>) =
        if (errors.isEmpty()) ValidationResult.Valid else ValidationResult.Invalid(errors)

    fun validateName(draft: CardInput): ValidationResult =
        resultOf(listOfNotNull(ValidationError.EMPTY_VALIDATION_ERROR.takeIf { draft.name.isNullOrBlank() }))

    /** The number has its brand's length and passes the Luhn check. */
    fun validateCardNumber(draft: CardInput): ValidationResult {
        val number = draft.number.orEmpty()
        if (number.isEmpty()) return resultOf(listOf(ValidationError.EMPTY_VALIDATION_ERROR))
        if (number.length != CardBrand.fromCardNumber(number).numberLength) return resultOf(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
        val sum = number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return resultOf(listOfNotNull(ValidationError.CHECKSUM_VALIDATION_ERROR.takeIf { sum % 10 != 0 }))
    }

    /** A month and year given, and not past. */
    fun validateExpiryDate(draft: CardInput): ValidationResult {
        val month = draft.expiryMonth
        val year = draft.expiryYear ?: return resultOf(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
        if (month == null || month !in 1..12) return resultOf(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
        val now = Calendar.getInstance()
        val thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return resultOf(listOfNotNull(ValidationError.EXPIRED_VALIDATION_ERROR.takeIf { year * 12 + month < thisMonth }))
    }

    /** Three digits, or four for American Express. */
    fun validateCvc(draft: CardInput): ValidationResult {
        val length = if (CardBrand.fromCardNumber(draft.number) == CardBrand.AmericanExpress) 4 else 3
        val cvc = draft.cvc.orEmpty()
        return resultOf(listOfNotNull(ValidationError.LENGTH_VALIDATION_ERROR.takeIf { cvc.length != length || !cvc.all(Char::isDigit) }))
    }

    /** A country is chosen, and the postal code fits the country's [format]. */
    fun validateAddress(draft: CardInput, format: AddressFormat): ValidationResult {
        val postalCode = draft.address.postalCode.orEmpty().trim()
        return resultOf(listOfNotNull(
            ValidationError.COUNTRY_VALIDATION_ERROR.takeIf { draft.address.country.isNullOrEmpty() },
            ValidationError.POSTAL_CODE_VALIDATION_ERROR.takeIf {
                format.postalCodeRequired && format.postalCodePattern?.matches(postalCode) != true
            },
        ))
    }

    /** The card number, as it is typed. */
    fun validate(draft: CardInput): ValidationResult = validateCardNumber(draft)

    /** The expiry, as it is typed. */
    fun validateExpiry(draft: CardInput): ValidationResult = validateExpiryDate(draft)
}
