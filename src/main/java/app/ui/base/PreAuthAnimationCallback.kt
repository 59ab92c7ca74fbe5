package app.ui.base

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** Plays the pre-authorisation animation again each time it ends, while the authorisation runs. */
class PreAuthAnimationCallback(
    private val fragment: PaymentAuthorizationFragment<*>,
    private val drawable: AnimatedVectorDrawableCompat
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(animated: Drawable?) {
        if (fragment.isResumed && fragment.viewModel.isAuthorizing) drawable.start()
    }
}
