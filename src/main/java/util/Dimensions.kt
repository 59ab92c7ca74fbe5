package util

import android.content.Context
import android.view.View
import kotlin.math.roundToInt

/** [dp] density-independent pixels in this screen's pixels. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/** [dp] density-independent pixels in the pixels of this view's screen. */
fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)
