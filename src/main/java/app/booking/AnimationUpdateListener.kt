package app.booking

import android.animation.ValueAnimator
import com.belronex.booking.presentation.BookingActivity

/** Gives the action banner the width its animation has reached. */
class AnimationUpdateListener(private val activity: BookingActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val banner = activity.binding.activityBookingActionBanner
        banner.layoutParams = banner.layoutParams.apply { width = animation.animatedValue as Int }
    }
}
