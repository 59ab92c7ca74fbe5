package fare

/** A fare of an offer: a fixed price, an estimate or a range of whole amounts. */
data class Fare(
    val type: Type,
    val fixedPrice: Double? = null,
    val estimatedPrice: Double? = null,
    val range: Range? = null
) {
    /** The order matters: FareTextFormatter dispatches on the ordinal. */
    enum class Type { FIXED, ESTIMATED, RANGE }

    data class Range(val min: Int, val max: Int)
}
