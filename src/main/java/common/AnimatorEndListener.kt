package common

import android.animation.Animator

/** An animation listener that only acts when the animation ends. */
abstract class AnimatorEndListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
