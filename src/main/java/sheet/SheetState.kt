package sheet

/**
 * How the booking screen's bottom sheet shows the current screen, in the order BookingActivity
 * reads it: fitted to the screen's content, expanded, collapsed at 30% of the display, hidden.
 */
enum class SheetState { COLLAPSED, EXPANDED, PEEK, HIDDEN }
