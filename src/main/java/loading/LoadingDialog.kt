package loading

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import callback.DialogCallback

/** A screen's loading dialog: a spinner under a title and a message; cancelling it tells [dismissListener]. */
class LoadingDialog(private val context: Context) {

    @JvmField
    var dismissListener: DialogCallback? = null

    /** Created by the first [update]. */
    @JvmField
    var dialog: AlertDialog? = null

    fun update(title: String?, message: String?) {
        val dialog = dialog ?: AlertDialog.Builder(context)
            .setView(ProgressBar(context))
            .setOnCancelListener { dismissListener?.onDismiss() }
            .create()
            .also { dialog = it }
        dialog.setTitle(title)
        dialog.setMessage(message)
    }

    fun hide() {
        dialog?.dismiss()
    }
}
