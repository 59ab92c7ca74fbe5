package validation

import results.DataResult

/** Checks the text of the "other" cancellation reason: it must say something. */
class ReasonValidator {
    @JvmField
    val validator = Validator()

    class Validator {
        fun validate(text: String): DataResult<String> =
            if (text.isBlank()) DataResult.ResourceError(IllegalArgumentException("The reason needs a text"))
            else DataResult.ResourceSuccess(text.trim())
    }
}
