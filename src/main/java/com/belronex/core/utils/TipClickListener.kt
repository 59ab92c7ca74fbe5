package com.belronex.core.utils

import android.view.View

/** A list row's click: hands [onClick] the row's position. */
class TipClickListener(private val onClick: (Int) -> Unit, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(position)
}
