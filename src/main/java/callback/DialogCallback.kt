package callback

/** Told when a dialog is dismissed by the user. */
fun interface DialogCallback {
    fun onDismiss()
}
