package app.di

import base.BaseViewModel
import callback.DialogCallback

/** What a screen's loading dialog shows; [DismissLoadingState] hides it. */
open class LoadingState(@JvmField val title: String? = null, @JvmField val message: String? = null)

object DismissLoadingState : LoadingState()

/** The loading dialog cancelled by the user cancels the screen's work. */
class LoadingDismissListener(private val viewModel: BaseViewModel) : DialogCallback {
    override fun onDismiss() = viewModel.onCancel()
}
