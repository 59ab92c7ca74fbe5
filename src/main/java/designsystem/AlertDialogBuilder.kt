package designsystem

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * An alert with a title, a message and up to three buttons, each running its listener; a button
 * shows only with its text. [dialog] is null without a context.
 */
class AlertDialogBuilder(
    context: Context?,
    title: String,
    message: String,
    positiveButtonText: String,
    positiveClickListener: () -> Unit,
    negativeButtonText: String? = null,
    negativeClickListener: (() -> Unit)? = null,
    neutralButtonText: String? = null,
    neutralClickListener: (() -> Unit)? = null
) {
    val dialog: Dialog? = context?.let {
        AlertDialog.Builder(it)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { _, _ -> positiveClickListener() }
            .apply {
                negativeButtonText?.let { text -> setNegativeButton(text) { _, _ -> negativeClickListener?.invoke() } }
                neutralButtonText?.let { text -> setNeutralButton(text) { _, _ -> neutralClickListener?.invoke() } }
            }
            .create()
    }
}
