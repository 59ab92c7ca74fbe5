// Stands in for the card-payment SDK's card brands (com.stripe.android.model.CardBrand): the SDK is not served here.
package com.stripe.android.model

/**
 * A card's brand, told from the first digits of its number, with the number's length and the
 * positions where the number is spaced when shown.
 */
enum class CardBrand(val displayName: String, val numberLength: Int, val spaces: Set<Int>, private val prefixes: List<IntRange>) {
    Visa("Visa", 16, setOf(4, 8, 12), listOf(4..4)),
    MasterCard("Mastercard", 16, setOf(4, 8, 12), listOf(51..55, 2221..2720)),
    AmericanExpress("American Express", 15, setOf(4, 10), listOf(34..34, 37..37)),
    DinersClub("Diners Club", 14, setOf(4, 10), listOf(300..305, 36..36, 38..39)),
    Discover("Discover", 16, setOf(4, 8, 12), listOf(6011..6011, 644..649, 65..65)),
    JCB("JCB", 16, setOf(4, 8, 12), listOf(3528..3589)),
    Unknown("Unknown", 16, setOf(4, 8, 12), emptyList());

    private fun matches(number: String): Boolean = prefixes.any { range ->
        val length = range.first.toString().length
        number.length >= length && number.substring(0, length).toInt() in range
    }

    companion object {
        /** The brand of [number] (digits only), or [Unknown]. */
        fun fromCardNumber(number: String?): CardBrand {
            val digits = number.orEmpty().filter(Char::isDigit)
            return values().firstOrNull { it != Unknown && it.matches(digits) } ?: Unknown
        }
    }
}
