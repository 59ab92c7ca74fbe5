/*
 * Extends Material's bottom-sheet behaviour with a switch that stops user gestures from moving the
 * sheet. While the switch is set, each of the three overridden entry points returns false without
 * calling the base class. State changes made in code are not overridden and still apply.
 */
package com.belronex.passengerapp.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The booking screen's sheet behaviour: while [blocked], the sheet ignores drags and nested
 * scrolls and stays where the screen puts it.
 */
class BlockableBottomSheetBehaviour<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    /**
     * Read on every event and never cached, so a change takes effect from the next touch or nested
     * scroll.
     */
    var blocked = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !blocked && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !blocked && super.onTouchEvent(parent, child, event)

    /**
     * Refusing to start the nested scroll means the behaviour gets no pre-scroll or fling calls
     * for that gesture, so content scrolling inside the sheet cannot drag it.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = !blocked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
}
