package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Runs [block] with both values when neither is null; otherwise gives null. */
    @JvmStatic
    fun <A, B, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    /** Hides the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** [text] without its spaces, tabs and line breaks. */
    @JvmStatic
    fun removeWhitespace(text: String): String = text.filterNot(Char::isWhitespace)
}
