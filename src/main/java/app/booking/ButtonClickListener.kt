package app.booking

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belronex.booking.presentation.BookingActivity
import com.limolabs.hamiltoncab.booking.R
import event.Event
import menu.AccountSwitchEvent
import menu.DrawerOpen

/**
 * The booking screen's top-bar buttons, by [index]: 0 opens the side menu, 1 goes back, 2 centres
 * the pickup on the device's location, 3 closes the current flow back to its first screen, 4 opens
 * the account switch.
 */
class ButtonClickListener(private val activity: BookingActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.menuViewModel.drawerState.postValue(Event(DrawerOpen))
            1 -> activity.onBackPressed()
            2 -> activity.viewModel.refreshLocation()
            3 -> (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment)
                .navController.run { popBackStack(graph.startDestination, false) }
            else -> activity.menuViewModel.accountSwitch.postValue(Event(AccountSwitchEvent))
        }
    }
}
