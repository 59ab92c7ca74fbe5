/*
 * Hosts a data-bound screen with a spinning-gear animation and forwards six view-model LiveData
 * streams to observer objects that each hold this fragment. onCreateView inflates the layout, sets
 * a cancel click listener and the observers, then calls the activity view model's onViewReady.
 * onResume asks the view model to refresh and onPause reports the pause. stopAnimation is public
 * so other code can halt the gear, but it reads binding, so it works only after onCreateView. Back
 * navigation is always reported as disabled.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import awaiting.AssigningDriverObserver
import awaiting.AssigningDriverViewModel
import app.booking.BannerClickListener
import app.booking.BaseViewModelFragment
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.booking.R
import databinding.AssigningDriverBinding
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class AssigningDriverFragment : BaseViewModelFragment<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {
    /**
     * Set in onCreateView; reading it earlier, for example through stopAnimation, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AssigningDriverBinding

    // Stops the spinning gear animation and detaches its animation callbacks.
    fun stopAnimation() {
        (binding.assigningDriverSpinningGear.drawable as? AnimatedVectorDrawableCompat)?.let { drawable ->
            // With a platform delegate, that drawable's callbacks are cleared. Otherwise the
            // wrapper's own animator listener and callback list are.
            drawable.clearAnimationCallbacks()
            // Callbacks were cleared just above, so none remain on the drawable when it stops; a
            // drawable of any other type makes the as? cast yield null and nothing happens.
            drawable.stop()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assigning_driver, container, false)
        // Using the view's lifecycle rather than the fragment's means bound LiveData expressions
        // update only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.assigningDriverCancelJourney.setOnClickListener(BannerClickListener(this))
        viewModel.apply {
            // Each stream gets its own observer holding the fragment and a distinct integer, 0 to
            // 5 in registration order; observing with viewLifecycleOwner removes them when the
            // view is destroyed, so a recreated view does not collect duplicates.
            animateContactOnSuccess.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 0))
            animateOffer.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 1))
            animateCallDriver.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 2))
            showBottomSheet.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 3))
            bookingLiveData.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 4))
            closePageLiveData.observe(viewLifecycleOwner, AssigningDriverObserver(assigningDriverFragment = this@AssigningDriverFragment, 5))
        }
        // Called only once every observer above is attached.
        activityViewModel.onViewReady()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        // onResume comes after onCreateView, so the first refresh also runs with the observers
        // already in place.
        viewModel.refresh()
    }

    override fun isBackEnabled(): Boolean {
        return false
    }
}
