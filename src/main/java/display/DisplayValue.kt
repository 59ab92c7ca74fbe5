package display

/** A text of a screen and whether its line shows. */
data class DisplayValue(val value: String?, val visible: Boolean)
