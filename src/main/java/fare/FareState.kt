package fare

/** The fare line of a screen: its label, amount and detail, and whether it shows. */
class FareState(
    var label: String? = null,
    var amount: String? = null,
    var visible: Boolean = false,
    var detail: String? = null
)
