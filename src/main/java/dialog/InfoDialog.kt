package dialog

/** A dialog that informs the user. */
class InfoDialog
