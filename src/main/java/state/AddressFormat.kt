package state

/**
 * A country's address format for a card's billing address: whether it asks for a postal code and
 * the pattern that code follows. The empty format asks for nothing.
 */
data class AddressFormat(val postalCodeRequired: Boolean = false, val postalCodePattern: Regex? = null)
