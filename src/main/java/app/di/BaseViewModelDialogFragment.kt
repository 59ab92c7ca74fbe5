package app.di

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import base.ViewModelFactory
import com.belronex.passengerapp.PassengerAppApplication

/**
 * A dialog with one view model of the given class, from the factory its activity hands it before
 * it is attached (the app's component gives it otherwise).
 */
abstract class BaseViewModelDialogFragment<T : ViewModel>(private val viewModelClass: Class<T>) : DialogFragment() {

    var viewModelFactory: ViewModelProvider.Factory? = null

    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    val viewModel: T by lazy {
        val factory = viewModelFactory ?: ViewModelFactory(
            (requireActivity().application as PassengerAppApplication).appComponent.viewModelProvider(viewModelClass)
        )
        ViewModelProvider(provideViewModelStore(), factory).get(viewModelClass)
    }
}
