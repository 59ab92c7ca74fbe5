package dialog

/** A dialog that asks the user to confirm [message]; confirming runs [onConfirm]. */
class ConfirmDialog(val title: String?, val message: String, val onConfirm: () -> Unit)
