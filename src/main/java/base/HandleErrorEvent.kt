package base

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.limolabs.hamiltoncab.R
import dialog.ErrorDialog

/** Shows the error in a dialog over the activity; one with a retry offers to try again. */
fun handleErrorEvent(activity: Activity, error: ErrorDialog) {
    AlertDialog.Builder(activity)
        .setMessage(R.string.menu_screen_error)
        .setPositiveButton(android.R.string.ok, null)
        .apply { error.retry?.let { retry -> setNegativeButton(R.string.menu_screen_retry) { _, _ -> retry() } } }
        .show()
}
