package di

import androidx.lifecycle.ViewModelProvider
import app.menu.MenuViewModel

/** The booking screen's component: the factories of the screen's view models and the side menu's. */
interface BookingComponent {
    fun bookingViewModelFactory(): ViewModelProvider.Factory
    fun offerViewModelFactory(): ViewModelProvider.Factory
    fun deliveryOrderViewModelFactory(): ViewModelProvider.Factory
    fun pairingFinalizationViewModelFactory(): ViewModelProvider.Factory
    fun menuViewModel(): MenuViewModel
}
