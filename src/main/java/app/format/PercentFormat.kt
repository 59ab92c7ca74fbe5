/*
 * Turns a percentage, possibly null, into display text.
 */
package app.format

interface PercentFormat {
    fun format(value: Int?): String
}
