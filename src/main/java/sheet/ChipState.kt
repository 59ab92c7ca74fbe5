package sheet

/** A chip of the row the booking sheet shows above its screen. */
abstract class ChipState {
    abstract val isSelected: Boolean

    /** The row's first chip, in its plain look. */
    data class Default(override val isSelected: Boolean) : ChipState()

    /** A chip slot that shows nothing. */
    data class Hidden(override val isSelected: Boolean) : ChipState()
}
