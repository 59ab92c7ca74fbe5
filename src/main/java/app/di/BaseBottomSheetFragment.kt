package app.di

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import base.ViewModelFactory
import com.belronex.passengerapp.PassengerAppApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import results.DataResult

/**
 * A bottom sheet with one view model of the given class, from the factory its activity hands it
 * before it is attached (the app's component gives it otherwise).
 */
abstract class BaseBottomSheetFragment<T : ViewModel>(private val viewModelClass: Class<T>) : BottomSheetDialogFragment() {

    var viewModelFactory: ViewModelProvider.Factory? = null

    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    val viewModel: T by lazy {
        val factory = viewModelFactory ?: ViewModelFactory(
            (requireActivity().application as PassengerAppApplication).appComponent.viewModelProvider(viewModelClass)
        )
        ViewModelProvider(provideViewModelStore(), factory).get(viewModelClass)
    }

    /** Shows a load's error; its data reaches the sheet through the binding. */
    fun observeResult(result: LiveData<out DataResult<*>>) {
        result.observe(viewLifecycleOwner) {
            if (it is DataResult.ResourceError) {
                Toast.makeText(requireContext(), it.error.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
