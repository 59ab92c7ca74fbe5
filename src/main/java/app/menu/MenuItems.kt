package app.menu

import android.graphics.drawable.Drawable

/** One entry of the side menu: its icon and text, what a click does, and whether it takes clicks. */
data class MenuItem(val icon: Drawable?, val text: String, val action: () -> Unit, val enabled: Boolean = true)

/** An account as the menu and the account sheet show it. */
data class AccountItem(val id: String, val icon: Drawable?, val name: String, val description: String)

enum class BusinessStatus { PERSONAL, BUSINESS }

/** The menu's header: the user's or the company's name, and which kind of profile it is. */
data class SideMenuHeaderViewModel(val title: String, val accountLabel: String = "")

/** Where the user goes from account management. */
sealed class MenuDestination

object GoBackToMenu : MenuDestination()

/** The account the session changed to. */
class AccountUiState(val accountId: String)

/** The signed-in account's confirmed booking. */
class BookingUiState(val bookingId: String)
