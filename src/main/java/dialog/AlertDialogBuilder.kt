package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * An alert dialog with a title, a text and up to three buttons; each text is given as a string or
 * as a resource, a button shows only with a text, and its click runs its action.
 */
class AlertDialogBuilder(
    private val context: Context?,
    private val title: String? = null,
    private val titleRes: Int? = null,
    private val content: String? = null,
    private val contentRes: Int? = null,
    private val btnPositive: String? = null,
    private val btnPositiveRes: Int? = null,
    private val onPositiveClick: (() -> Unit)? = null,
    private val btnNegative: String? = null,
    private val btnNegativeRes: Int? = null,
    private val btnNeutral: String? = null,
    private val btnNeutralRes: Int? = null,
    private val onNeutralClick: (() -> Unit)? = null,
    private val onNegativeClick: (() -> Unit)? = null
) {
    /** Shows the dialog; without a context (the screen is gone) nothing shows. */
    fun show(): AlertDialog? {
        val context = context ?: return null
        fun text(value: String?, res: Int?) = value ?: res?.let(context::getString)
        val builder = AlertDialog.Builder(context)
            .setTitle(text(title, titleRes))
            .setMessage(text(content, contentRes))
        text(btnPositive, btnPositiveRes)?.let { builder.setPositiveButton(it) { _, _ -> onPositiveClick?.invoke() } }
        text(btnNegative, btnNegativeRes)?.let { builder.setNegativeButton(it) { _, _ -> onNegativeClick?.invoke() } }
        text(btnNeutral, btnNeutralRes)?.let { builder.setNeutralButton(it) { _, _ -> onNeutralClick?.invoke() } }
        return builder.show()
    }
}
