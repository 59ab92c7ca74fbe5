package app.cancellationreason

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util.ViewUtils

/** "Done" on the keyboard of the "other" text closes the keyboard. */
object EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        view.clearFocus()
        ViewUtils.hideKeyboard(view)
        return true
    }
}
