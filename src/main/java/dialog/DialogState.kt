package dialog

/** A dialog a screen shows, or a change of its loading indicator. */
sealed interface DialogState

/** Asks to confirm: [onConfirm] on yes; the trackers record it shown, dismissed (no) or cancelled. */
class ConfirmDismissDialog(
    val onConfirm: () -> Unit,
    val onDismissTracker: () -> Unit,
    val onShownTracker: () -> Unit,
    val onCancelTracker: () -> Unit
) : DialogState

object ShowLoading : DialogState

object HideLoading : DialogState
