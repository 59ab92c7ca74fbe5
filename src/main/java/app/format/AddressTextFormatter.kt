package app.format

/** An address's text as shown: trimmed, its comma-separated parts on one line each; none when it is blank. */
class AddressTextFormatter : AddressFormatter {
    override fun format(address: String?): String? =
        address?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.joinToString("\n")?.takeIf { it.isNotEmpty() }
}
