package com.belronex.passengerapp.presentation

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

/**
 * The one-line field an address is searched with. It shows itself pressed while it is the field
 * being edited; the keyboard's search action picks an address.
 */
class SearchItemView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    fun setSearchFocusChangeListener(listener: OnFocusChangeListener?) {
        onFocusChangeListener = listener
    }

    fun setListeners(textWatcher: TextWatcher, onSearchAction: TextView.OnEditorActionListener) {
        addTextChangedListener(textWatcher)
        setOnEditorActionListener(onSearchAction)
    }

    /** [clearListener] hears the same text changes as [textWatcher]: it acts when the field is emptied. */
    fun setTextListeners(textWatcher: TextWatcher, clearListener: TextWatcher) {
        addTextChangedListener(textWatcher)
        addTextChangedListener(clearListener)
    }

    /** Shows the field pressed again if it is the one being edited, as it was before the screen was left. */
    fun refreshState() {
        isPressed = hasFocus()
    }

    fun requestSearchFocus() = requestFocus()
}
