package tipitem

/** A choice of the tip strip: its label, whether it is the tip set on the booking, and whether it can be picked now. */
data class Tip(val text: String, val percentage: Int, val selected: Boolean, val enabled: Boolean, val onClick: (Int) -> Unit)
