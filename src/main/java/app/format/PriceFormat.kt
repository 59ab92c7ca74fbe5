package app.format

/** Turns a price into its display text; a null price gives an empty string. */
interface PriceFormat {
    fun format(price: Double?): String
}
