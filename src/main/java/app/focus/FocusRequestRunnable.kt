package app.focus

import app.cancellationreason.CancellationReasonTextViewHolder
import app.util.ViewUtils

/** Run once the "other" row is rebound unpicked: its field has lost focus, so the keyboard goes too. */
class FocusRequestRunnable(val holder: CancellationReasonTextViewHolder) : Runnable {
    override fun run() {
        if (!holder.binding.other.hasFocus()) {
            ViewUtils.hideKeyboard(holder.binding.other)
        }
    }
}
