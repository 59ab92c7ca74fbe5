package common

/** A sheet's confirm button: its label, whether it can be tapped, and what a tap runs. */
data class ActionItem(val text: String, val enabled: Boolean, val action: () -> Unit)
