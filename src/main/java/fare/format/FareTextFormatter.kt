/*
 * Turns a fare into the pair of texts shown on screen and read by accessibility services. The
 * wording is chosen from the ordinal of the fare type. Fixed fares go through formatFixedPrice.
 * Estimated fares pair a whole-number or currency-formatted value with the fixed-price wording for
 * accessibility. Range fares format both ends with formatWholePrice. Every path reads the ISO
 * currency code and its templates from the context's string resources, and a missing price or
 * range gives an empty FormattedFare instead of null.
 */
package fare.format

import android.content.Context
import com.limolabs.hamiltoncab.R
import display.FormattedFare
import fare.Fare
import java.text.NumberFormat
import java.util.Currency
import kotlin.NoWhenBranchMatchedException

/**
 * Provides the string value for [Fare] entities to be displayed on users screens.
 *
 * @param context context to resolve localized string resources from.
 */
internal class FareTextFormatter(val context: Context) : FareFormatter {

    /**
     * The switch uses the enum ordinal, so the companion constants must match the declaration
     * order of the fare type; any other ordinal throws NoWhenBranchMatchedException.
     */
    override fun formatFare(fare: Fare): FormattedFare =
        when (fare.type.ordinal) {
            FARE_TYPE_FIXED -> formatFixedPrice(fare.fixedPrice)
                    ?: FormattedFare()
            // The return statements inside this let and the range let leave formatFare directly,
            // which works because let is inline; the trailing elvis therefore applies only when
            // the value is null.
            FARE_TYPE_ESTIMATED -> fare.estimatedPrice?.let { estimatedPrice ->
                val integerPrice = estimatedPrice.toInt()
                // toInt truncates toward zero, so 12.0 counts as whole and 12.5 does not; values
                // beyond the Int range clamp, fail this check and use the currency formatter.
                val isInteger = integerPrice.toDouble() == estimatedPrice
                val displayValue = if (isInteger) {
                    formatWholePrice(integerPrice)
                } else {
                    val currency = context.getString(R.string.currency_iso_code)
                    val numberFormat = NumberFormat.getCurrencyInstance()
                        .apply { this.currency = Currency.getInstance(currency) }
                    numberFormat.format(estimatedPrice)
                }
                // The accessibility text embeds the fixed-price wording of the same amount, so the
                // spoken and displayed estimates come from different templates.
                val fareValue = formatFixedPrice(price = estimatedPrice)?.displayValue
                    ?: ""
                val accessibilityValue = context.getString(
                    R.string.booking_screen_label_fareEstimator_accessibility,
                    fareValue
                )
                return FormattedFare(
                    displayValue = context.getString(
                        R.string.booking_screen_label_fareEstimator,
                        displayValue
                    ),
                    accessibilityValue = accessibilityValue
                )
            } ?: FormattedFare()
            // Both bounds are Ints passed through formatWholePrice, so a range never shows
            // decimals, and the same two strings fill both templates.
            FARE_TYPE_RANGE -> fare.range?.let { range ->
                val rangeMin = formatWholePrice(range.min)
                val rangeMax = formatWholePrice(range.max)

                val accessibilityRangeValue =
                    context.getString(
                        R.string.booking_screen_button_offer_range_fare_value_accessibility,
                        rangeMin,
                        rangeMax
                    )
                return FormattedFare(
                    displayValue = context.getString(
                        R.string.booking_screen_label_fare_range_format,
                        rangeMin,
                        rangeMax
                    ),
                    accessibilityValue = accessibilityRangeValue
                )
            } ?: FormattedFare()
            else -> throw NoWhenBranchMatchedException()
        }

    fun formatFixedPrice(price: Double?): FormattedFare? = price?.let {
        val currency = context.getString(R.string.currency_iso_code)
        val numberFormat = NumberFormat.getCurrencyInstance()
            .apply { this.currency = Currency.getInstance(currency) }
        // Whole amounts drop the fraction digits: 20.0 prints with no decimals, while 20.75 keeps
        // the currency instance's default fraction digits.
        if (it.toInt().toDouble() == it) {
            numberFormat.maximumFractionDigits = 0
            numberFormat.format(it.toInt())
        } else {
            numberFormat.format(it)
        }.let { formattedPrice ->
            context.getString(R.string.booking_screen_label_fareEstimatorFixed, formattedPrice)
        }.let {
            FormattedFare(displayValue = it, accessibilityValue = it)
        }
    }

    /**
     * The symbol and plain integer text fill the template with no grouping, so 1500 appears as
     * "1500"; Currency.getInstance throws IllegalArgumentException if the resource is not a valid
     * ISO 4217 code.
     */
    fun formatWholePrice(price: Int): String {
        val currency = context.getString(R.string.currency_iso_code)
        val currencySymbol = Currency.getInstance(currency).symbol
        return context.getString(R.string.generic_priceFormat, currencySymbol, price.toString())
    }

    // Ordinals of the fare type.
    private companion object {
        /**
         * Ordinals follow declaration order, so reordering or inserting enum constants changes
         * which branch each fare type takes.
         */
        const val FARE_TYPE_FIXED = 0
        const val FARE_TYPE_ESTIMATED = 1
        const val FARE_TYPE_RANGE = 2
    }
}
