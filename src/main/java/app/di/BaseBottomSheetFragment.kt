package app.di

import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import base.ViewModelFactory
import com.belronex.passengerapp.PassengerAppApplication
import com.limolabs.hamiltoncab.R
import common.ActionItem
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

    /**
     * Shows the latest of [uiState]'s actions on the sheet's confirm button (the view with id
     * confirm_button in its layout): its label, whether it is enabled, and what a tap runs.
     */
    fun observeUiState(uiState: LiveData<out ActionItem>) {
        uiState.observe(viewLifecycleOwner) { item ->
            view?.findViewById<Button>(R.id.confirm_button)?.apply {
                text = item.text
                isEnabled = item.enabled
                setOnClickListener { item.action() }
            }
        }
    }

    /**
     * Keeps [state] observed while the sheet's view lives, so what the binding shows of it stays
     * current; a state of [ActionItem]s drives the confirm button as [observeUiState] does.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeState(state: LiveData<*>) {
        if (state.value is ActionItem) observeUiState(state as LiveData<ActionItem>)
        else state.observe(viewLifecycleOwner) {}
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
