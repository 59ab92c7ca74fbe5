package app.format

/** Turns an address into its display text. */
interface AddressFormatter {
    fun format(address: String?): String?
}
