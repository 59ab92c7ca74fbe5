/*
 * A fare's display text and its accessibility text, both empty by default.
 */
package display

data class FormattedFare(val displayValue: String = "", val accessibilityValue: String = "")
