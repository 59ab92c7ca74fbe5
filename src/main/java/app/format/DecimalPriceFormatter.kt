/*
 * Formats a price by inserting the currency symbol and a two-decimal amount into a price pattern.
 * A null price gives an empty string.
 */
package app.format

import android.content.Context
import com.limolabs.hamiltoncab.R
import java.text.DecimalFormat
import java.util.Currency

class DecimalPriceFormatter(val appContext: Context) : PriceFormat {
    /**
     * Always two decimals, so 3.5 becomes 3.50 and 2 becomes 2.00.
     */
    val decimalFormat = DecimalFormat("0.00")

    override fun format(price: Double?): String {
        return price?.let {
            appContext.getString(
                R.string.generic_priceFormat,
                Currency.getInstance(appContext.getString(R.string.currency_iso_code)).symbol,
                decimalFormat.format(it)
            )
        } ?: ""
    }
}
