/*
 * Holds what a click on each side-menu entry does, each as a function object that keeps the
 * MenuViewModel. Most entries open an activity through menuNavigator by one of its class-name
 * constants. The account entries post an account-switch event or call addAccount with a type.
 * Payments and tips get their actions from extension lambdas that loadPaymentsMenuItem and
 * loadTipsMenuItem put into a MenuItem. ConfirmedBookingHandler posts a confirmed booking's id to
 * bookingUiState.
 */
package app.menu

import account.AccountType
import app.trip.BookingEvent
import event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import menu.AccountSwitchEvent

// What a click on each entry of the side menu does.

class HistoryClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.menuNavigator.open(MenuNavigator.HISTORY)
}

class FavouritesClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    /**
     * Opens the SETTINGS activity; MenuNavigator has no constant of its own for favourites.
     */
    override fun invoke() = viewModel.menuNavigator.open(MenuNavigator.SETTINGS)
}

class CallClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    /**
     * Goes through the booking coordinator instead of open, so no activity result comes back to
     * the menu.
     */
    override fun invoke() = viewModel.menuNavigator.callSupport()
}

class FaqClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.menuNavigator.open(MenuNavigator.QUESTIONS)
}

class AboutClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.menuNavigator.open(MenuNavigator.ABOUT)
}

class CouponsClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.menuNavigator.open(MenuNavigator.COUPONS)
}

/** The header: the user's profile. */
class ProfileClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.menuNavigator.open(MenuNavigator.PROFILE)
}

class ChangeAccountClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    /**
     * Only posts the event; the switch itself is left to whoever observes accountSwitch.
     */
    override fun invoke() = viewModel.accountSwitch.postValue(Event(AccountSwitchEvent))
}

class AddRegularAccountClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.addAccount(AccountType.REGULAR)
}

class AddBusinessAccountClickListener(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.addAccount(AccountType.BUSINESS)
}

/**
 * Each call builds a new lambda; the MenuItem built in loadPaymentsMenuItem keeps it as its
 * action.
 */
fun MenuViewModel.paymentsMenuClickAction(): () -> Unit = { menuNavigator.open(MenuNavigator.PAYMENT_METHODS) }

fun MenuViewModel.tipsMenuClickAction(): () -> Unit = { menuNavigator.open(MenuNavigator.TIPS) }

/** Hands the menu the account's confirmed booking, unless the load that found it was cancelled. */
class ConfirmedBookingHandler(private val viewModel: MenuViewModel, private val booking: BookingEvent.Confirmed) {
    fun onUpdate(scope: CoroutineScope) {
        // Throws CancellationException when the scope's job has been cancelled, so a cancelled
        // load posts nothing.
        scope.ensureActive()
        viewModel.bookingUiState.postValue(Event(BookingUiState(booking.bookingId)))
    }
}
