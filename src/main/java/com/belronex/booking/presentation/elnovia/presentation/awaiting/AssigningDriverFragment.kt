package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.animation.Animator
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import awaiting.AssigningDriverObserver
import awaiting.AssigningDriverViewModel
import app.booking.BannerClickListener
import app.booking.BaseViewModelFragment
import bindingutil.BindingInflater
import com.limolabs.hamiltoncab.booking.R
import databinding.AssigningDriverBinding
import vectordrawable.AnimatedDrawableWrapper

class AssigningDriverFragment : BaseViewModelFragment<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Set in onCreateView. Calling stopAnimation before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AssigningDriverBinding

    // Stops the spinning gear animation and detaches its animation callbacks.
    fun stopAnimation() {
        (binding.assigningDriverSpinningGear.drawable as? AnimatedDrawableWrapper)?.let { animatedDrawableWrapper: AnimatedDrawableWrapper ->
            val delegateDrawable: Drawable? = animatedDrawableWrapper.delegateDrawable
            // With a platform delegate, that drawable owns the callbacks. Otherwise the wrapper
            // drives its own animator set and its own callback list.
            if (delegateDrawable != null) {
                (delegateDrawable as AnimatedVectorDrawable).clearAnimationCallbacks()
            } else {
                // The listener is removed from the set before being nulled, so the set keeps no
                // reference to it and it is never removed twice.
                animatedDrawableWrapper.animatorListener?.let { animatedDrawableWrapperAnimatorListener: Animator.AnimatorListener ->
                    animatedDrawableWrapper.animatedState.animatorSet.removeListener(animatedDrawableWrapperAnimatorListener)
                    animatedDrawableWrapper.animatorListener = null
                }
                animatedDrawableWrapper.animationCallbacks?.clear()
            }
            // Callbacks are detached first so that stopping does not notify them.
            animatedDrawableWrapper.stop()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BindingInflater.inflate(inflater, R.layout.fragment_assigning_driver, container, false) as AssigningDriverBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.assigningDriverCancelJourney.setOnClickListener(BannerClickListener(this@AssigningDriverFragment))
        viewModel.apply {
            // Each stream has its own observer, told apart only by the index 0–5. Changing a
            // number changes which handling that stream gets.
            animateContactOnSuccess.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 0))
            animateOffer.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 1))
            animateCallDriver.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 2))
            showBottomSheet.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 3))
            bookingLiveData.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 4))
            closePageLiveData.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 5))
        }
        // The activity's view model, not this screen's, is told the view is ready, after all
        // observers are attached.
        activityViewModel.onViewReady()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with refresh in onResume.
        viewModel.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Back is always refused on this screen. The cancel-journey button is the exit wired up here.
     */
    override fun isBackEnabled(): Boolean {
        return false
    }
}
