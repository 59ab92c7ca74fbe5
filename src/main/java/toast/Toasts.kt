/*
 * Shows a ToastMessage's text briefly, as a short Android toast.
 */
package toast

import android.content.Context
import android.widget.Toast
import common.ToastMessage

fun showToast(context: Context, message: ToastMessage) {
    Toast.makeText(context, message.text, Toast.LENGTH_SHORT).show()
}
