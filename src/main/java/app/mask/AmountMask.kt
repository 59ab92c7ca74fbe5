package app.mask

/**
 * Keeps an amount typed into a field in shape: digits with at most [decimals] decimals (a comma
 * is read as the decimal point), not above the maximum; a whole number given with a decimal
 * part of zero (as a loaded 15.0) is written without it when [decimals] is 0.
 */
class AmountMask(private val decimals: Int) {

    /** The text for [enteredAmount], or null when it is not an amount this mask takes (the field keeps [currentText]). */
    fun format(currentText: String, enteredAmount: String, maxAmount: Int): String? {
        val text = enteredAmount.trim().replace(',', '.')
        val value = text.toDoubleOrNull() ?: return if (text.isEmpty()) "" else null
        if (value < 0 || value > maxAmount) return null
        val typed = if (decimals == 0) Regex("\\d+") else Regex("\\d*(\\.\\d{0,$decimals})?")
        return when {
            typed.matches(text) -> text.trimStart('0').ifEmpty { "0" }.let { if (it.startsWith('.')) "0$it" else it }
            decimals == 0 && value == Math.floor(value) -> value.toLong().toString()
            else -> null
        }
    }
}
