package app.util

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that reacts to nothing: a subclass overrides the callbacks it needs. */
open class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) = Unit
}
