package com.belronex.booking.presentation.rating

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.limolabs.hamiltoncab.R
import designsystem.AlertDialogBuilder
import app.di.BaseViewModelDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rating.PlayStoreRatingViewModel

class PlayStoreRatingPromptDialogFragment : BaseViewModelDialogFragment<PlayStoreRatingViewModel>(PlayStoreRatingViewModel::class.java) {
    // The view model is the activity's: its scope outlives the dialog, which is gone as soon as it is answered.
    override fun provideViewModelStore() = requireActivity().viewModelStore

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each button starts its view model call in viewModelScope on the IO dispatcher, so the
        // call runs off the main thread and is not tied to the dialog's lifetime (the view model
        // is the activity's).
        val dialog = AlertDialogBuilder(
            context = context,
            title = getString(R.string.appRating_dialog_title_appRating),
            message = getString(R.string.appRating_dialog_text_appRating),
            positiveButtonText = getString(R.string.appRating_dialog_button_yes),
            positiveClickListener = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.onRateAppAccepted()
                }
            },
            negativeButtonText = getString(R.string.appRating_dialog_button_no),
            negativeClickListener = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.onRateAppDeclined()
                }
            },
            neutralButtonText = getString(R.string.appRating_dialog_button_later),
            neutralClickListener = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.onRatePromptCancelled()
                }
            }
        ).dialog
        // If the builder produced no dialog, the fragment dismisses itself and returns the default
        // dialog, because onCreateDialog must not return null.
        if (dialog == null) {
            dismiss()
        }
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * Runs on every dismissal, whatever closed the prompt. It can therefore follow a button's
     * handler, and since both are launched on IO their order is not fixed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onRatePromptDismissed()
        }
        super.onDismiss(dialog)
    }
}
