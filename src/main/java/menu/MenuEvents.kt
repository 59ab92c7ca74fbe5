package menu

/** Whether the side menu is to be shown. */
sealed class DrawerState

object DrawerOpen : DrawerState()

object DrawerClosed : DrawerState()

/** Asks the screen to show the account switch sheet. */
object AccountSwitchEvent

/**
 * Where the app starts afresh after the account changed, in this order: the booking screen for a
 * signed-in account, or the welcome screen when the account could not sign in or is blocked.
 */
enum class DestinationApp { BOOKING, SIGN_IN, BLOCKED }

/** Asks the screen to start the app afresh on [destinationApp]. */
class NavigationRequest(val destinationApp: DestinationApp)
