/*
 * Turns a fare into its display text and its accessibility text.
 */
package fare.format

import display.FormattedFare
import fare.Fare

interface FareFormatter {
    fun formatFare(fare: Fare): FormattedFare
}
