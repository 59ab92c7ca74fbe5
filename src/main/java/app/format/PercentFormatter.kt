/*
 * Appends the percentage suffix resource to an integer, so 15 becomes 15 followed by the suffix.
 * Null gives an empty string.
 */
package app.format

import android.content.Context
import com.limolabs.hamiltoncab.R

class PercentFormatter(val appContext: Context) : PercentFormat {
    override fun format(value: Int?): String =
        value?.let { it.toString() + appContext.getString(R.string.generic_percentage) } ?: ""
}
