package common

/** The dialog a screen asks to show: [DISMISS] asks whether to dismiss (cancel) the booking. */
enum class DialogData {
    DISMISS
}
