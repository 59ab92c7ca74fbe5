package dialog

/** An error dialog; with [retry], it offers to try again. */
class ErrorDialog(val retry: (() -> Unit)? = null)
