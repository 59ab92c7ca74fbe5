package app.di

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.BottomSheetConfirmBinding
import com.google.android.material.R

/**
 * Once the confirm bar is laid out, the sheet's content is padded at the bottom by the bar's
 * height, so the bar pinned to the container's foot hides none of it.
 */
class BottomSheetPostLayout(
    private val coordinatorLayout: CoordinatorLayout?,
    private val binding: BottomSheetConfirmBinding,
    private val container: FrameLayout?
) : Runnable {

    override fun run() {
        val sheet = coordinatorLayout?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        if (container == null) return
        sheet.setPadding(sheet.paddingLeft, sheet.paddingTop, sheet.paddingRight, binding.f.height)
    }
}
