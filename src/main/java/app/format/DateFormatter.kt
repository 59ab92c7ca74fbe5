/*
 * Formats a date-time with one of four resource patterns, chosen by formatStyle, and rebuilds the
 * formatter on every call.
 */
package app.format

import android.content.Context
import org.threeten.bp.temporal.TemporalAccessor
import com.limolabs.hamiltoncab.R
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class DateFormatter(
    val appContext: Context,
    val formatStyle: Int
) : DateFormat {
    /**
     * 0 uses the confirmation pattern, 1 the generic one and 2 the offer one, all in the default
     * locale. Any other value uses the month-day pattern with Locale.ROOT, so its text ignores the
     * device language.
     */
    override fun format(date: TemporalAccessor): String = when (formatStyle) {
        1 -> DateTimeFormatter.ofPattern(
            appContext.getText(R.string.generic_dateTime_format).toString(),
            Locale.getDefault()
        ).format(date)
        2 ->
            DateTimeFormatter.ofPattern(
                appContext.getText(R.string.offer_dateFormat).toString(),
                Locale.getDefault()
            ).format(date)
        0 ->
            DateTimeFormatter.ofPattern(
                appContext.getText(R.string.confirmation_dateTime_Format).toString(),
                Locale.getDefault()
            ).format(date)
        else -> DateTimeFormatter.ofPattern(
            appContext.getText(R.string.month_day_date_format).toString(),
            Locale.ROOT
        ).format(date)
    }
}
