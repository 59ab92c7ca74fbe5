package app.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.BaseFragment

/**
 * A screen of the booking flow: its own view model, and the booking screen's view model
 * (activityViewModel), shared by every screen of the flow through the activity's store.
 */
abstract class BaseViewModelFragment<T : ViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {

    lateinit var bookingViewModelFactory: ViewModelProvider.Factory

    /** The state the screens of the booking sheet share, kept by the activity. */
    val sharedViewModel: SharedBookingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedBookingViewModel::class.java)
    }

    val activityViewModel: BookingViewModel by lazy {
        ViewModelProvider(requireActivity(), bookingViewModelFactory).get(BookingViewModel::class.java)
    }
}
