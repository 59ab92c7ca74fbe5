package base

import android.content.Context
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

/** The colour the context's theme gives the attribute [colorAttr]. */
fun Context.resolveColorAttr(@AttrRes colorAttr: Int): Int = MaterialColors.getColor(this, colorAttr, 0)
