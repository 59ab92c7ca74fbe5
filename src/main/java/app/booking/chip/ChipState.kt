package app.booking.chip

import android.graphics.drawable.Drawable

/** The status chip at the top of the booking screen. */
sealed class ChipState

/** A chip with text only. */
data class ChipStateText(val label: String) : ChipState()

/** A chip with text and an icon, such as the animated "booking in progress" one. */
data class ChipStateWithIcon(val label: String, val icon: Drawable?) : ChipState()
