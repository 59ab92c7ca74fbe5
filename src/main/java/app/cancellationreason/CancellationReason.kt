package app.cancellationreason

import cancellation.CancellationReasonType

/**
 * A row of the cancellation-reason list: its reason and label, whether it is the one picked, and
 * for "other" ([hasOtherText]) the text the passenger typed.
 */
class CancellationReason(
    val reason: CancellationReasonType,
    val text: String,
    val clickListener: CancellationOptionClickHandler,
    var isSelected: Boolean,
    val hasOtherText: Boolean,
    var otherText: String?
) {
    /** Whether the row shows the free-text field. */
    val hasTextField: Boolean
        get() = hasOtherText
}
