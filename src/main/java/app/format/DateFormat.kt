/*
 * Turns a threetenbp date or time value into display text.
 */
package app.format

import org.threeten.bp.temporal.TemporalAccessor

interface DateFormat {
    fun format(date: TemporalAccessor): String
}
