package app.di

import android.os.Bundle
import android.view.View
import base.BaseViewModel
import loading.LoadingDialog

/**
 * A screen with a loading dialog: its view model's [BaseViewModel.loadingEvents] (a [LoadingState]
 * shows it, [DismissLoadingState] hides it) drive the dialog through [ObserverSwitch].
 */
abstract class LoadingDialogFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {
    lateinit var loadingDialog: LoadingDialog

    override fun getViewModel(): T = super.getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())
        viewModel.loadingEvents.observe(viewLifecycleOwner, ObserverSwitch(this))
    }
}
