/*
 * Formats a price as currency in the default locale, using the ISO currency code from resources. A
 * null price gives an empty string.
 */
package app.format

import android.content.Context
import com.limolabs.hamiltoncab.R
import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter(val appContext: Context) : PriceFormat {
    override fun format(price: Double?): String {
        return price?.run {
            val currencyIsoCode = appContext.getString(R.string.currency_iso_code)
            val format = NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(currencyIsoCode)

            // 12.0 prints with no decimals, while 12.5 keeps the currency's default fraction
            // digits.
            if (price.toInt().toDouble() == price) {
                format.maximumFractionDigits = 0
                format.format(price.toInt())
            } else {
                format.format(price)
            }
        } ?: ""
    }
}
