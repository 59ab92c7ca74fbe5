/*
 * Text view styled as a navigation menu row. The init block applies padding from dimension
 * resources and the theme's selectable background. The three setters fill in the click action, a
 * tinted left icon and the text. Each setter does nothing when given null, so the view keeps
 * whatever it had before.
 */
package com.belronex.passengerapp.presentation.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textview.MaterialTextView
import com.limolabs.hamiltoncab.R
import util.dpToPx
import common.getThemeColor

class MenuItemView(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(
    context,
    attrs,
    android.R.attr.textViewStyle
) {

    init {
        resources.apply {
            val paddingV =
                getDimensionPixelSize(R.dimen.menu_item_padding_top_bottom)
            val paddingH =
                getDimensionPixelSize(R.dimen.menu_item_padding_start_end)
            setPadding(
                paddingH,
                paddingV,
                paddingH,
                paddingV
            )
        }
        this.context.apply {
            val typedValue = TypedValue()
            // With resolveRefs set to true, the background drawable's resource id ends up in
            // typedValue.resourceId.
            theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true
            )
            setBackground(
                getDrawable(
                    typedValue.resourceId
                )
            )
        }
    }

    fun setMenuClick(menuClick: (() -> Unit)?) {
        // A null callback leaves any existing click listener in place rather than clearing it.
        menuClick?.let {
            setOnClickListener {
                menuClick.invoke()
            }
        }
    }

    fun setMenuIcon(drawable: Drawable?) {
        drawable?.let {
            // The drawable is mutated before tinting so the tint is not shared with other users of
            // the same drawable state.
            val tintedDrawable = DrawableCompat.wrap(it.mutate())
            tintedDrawable.setTint(
                context.getThemeColor(
                    R.attr.colorOnSurface
                )
            )
            compoundDrawablePadding = dpToPx(16)
            // The icon goes in the left slot at its intrinsic size; the top, right and bottom
            // slots are cleared.
            setCompoundDrawablesWithIntrinsicBounds(
                tintedDrawable,
                null,
                null,
                null
            )
        }
    }

    fun setMenuText(text: String?) {
        text?.let {
            setText(it)
            // The text colour is set to colorOnSurface, the same theme colour used for the icon
            // tint.
            setTextColor(
                context.getThemeColor(
                    R.attr.colorOnSurface
                )
            )
        }
    }
}
