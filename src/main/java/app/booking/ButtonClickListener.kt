package app.booking

import android.view.View
import androidx.lifecycle.viewModelScope
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.launch
import event.Event
import menu.AccountSwitchEvent
import menu.DrawerOpen

/**
 * The booking screen's top-bar buttons, by [index]: 0 opens the side menu, 1 goes back, 2 centres
 * the pickup on the device's location, 3 closes the current flow back to the pickup (through the booking flow's
 * coordinator), 4 opens the account switch.
 */
class ButtonClickListener(private val activity: BookingActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.menuViewModel.drawerState.postValue(Event(DrawerOpen))
            1 -> activity.onBackPressed()
            2 -> activity.viewModel.refreshLocation()
            3 -> activity.viewModel.viewModelScope.launch {
                (activity.application as PassengerAppApplication).appComponent.placeBookingCoordinator.returnToPickup()
            }
            else -> activity.menuViewModel.accountSwitch.postValue(Event(AccountSwitchEvent))
        }
    }
}
