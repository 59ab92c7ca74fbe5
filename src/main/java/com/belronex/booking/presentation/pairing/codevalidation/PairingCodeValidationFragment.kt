/*
 * Shows the driver and vehicle for a pairing and lets the user confirm it or go back to enter the
 * code again. Both the pairing info and the pairing intent id come from the navigation arguments
 * and are stored on the view model. They are then used to post a PairingCodeValidationState. The
 * toolbar's navigation button calls onReenterCode, and the confirm button calls onConfirm. Loading
 * is shown through a LoadingObserver. On resume a ring animation is installed once and loops, and
 * the view model is refreshed. The keyboard is hidden when the fragment is destroyed.
 */
package com.belronex.booking.presentation.pairing.codevalidation

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.address.LoadingObserver
import app.booking.BaseViewModelFragment
import app.booking.BookingClickListener
import app.model.describe
import com.limolabs.hamiltoncab.booking.R
import com.limolabs.hamiltoncab.booking.databinding.FragmentPairingCodeValidationBinding
import display.DisplayValue
import pairing.PairingCodeValidationFragmentArgs
import pairing.PairingCodeValidationState
import pairing.PairingCodeValidationViewModel
import app.util.ViewUtils.hideKeyboard

class PairingCodeValidationFragment :
        BaseViewModelFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    lateinit var binding: FragmentPairingCodeValidationBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is discarded; the data-binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pairing_code_validation, container, false)
        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.fragmentPairingCodeValidationToolbar.run {
                inflateMenu(R.menu.menu_pairing_code_validation_fragment)
                setOnMenuItemClickListener(BookingClickListener(this@PairingCodeValidationFragment))
                setNavigationOnClickListener { viewModel.onReenterCode() }
            }
            it.fragmentPairingCodeValidationConfirmButton.setOnClickListener { viewModel.onConfirm() }
        }

        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))

        val pairingCodeValidationFragmentArgs: PairingCodeValidationFragmentArgs by navArgs()

        val pairingInfo = pairingCodeValidationFragmentArgs.pairingInfo
        val pairingIntentId = pairingCodeValidationFragmentArgs.pairingIntentId
        // Both values are assigned before the state below is built, because vehicle is read back
        // through viewModel.pairingInfo.
        viewModel.pairingInfo = pairingInfo
        viewModel.pairingIntentId = pairingIntentId

        val driver = pairingInfo.driver
        val vehicle = viewModel.pairingInfo?.vehicle

        // postValue delivers the state later on the main thread. The phone and vehicle are shown
        // only when their text is non-empty: an empty phone gives visible = false, and a missing
        // driver or vehicle gives a null value that is also hidden.
        viewModel.validationState.postValue(PairingCodeValidationState(
                driverName = driver?.name,
                driverPhone = DisplayValue(
                        value = driver?.phone,
                        visible = !driver?.phone.isNullOrEmpty()
                ),
                vehicle = DisplayValue(
                        value = vehicle?.describe(viewModel.getApplication<Application>()),
                        visible = !vehicle?.describe(viewModel.getApplication<Application>()).isNullOrEmpty()
                )
        ))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A drawable is already set when the view resumes again, so the animation is created and
        // started only once per view.
        if (binding.fragmentPairingCodeValidationAnimation.drawable == null) {
            val animatedDrawable =
                    AnimatedVectorDrawableCompat.create(requireContext(), com.limolabs.hamiltoncab.R.drawable.avd_rings)
            animatedDrawable?.start()
            animatedDrawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {

                // Restarting through post runs start after this callback returns, which makes the
                // animation loop for as long as the view exists.
                override fun onAnimationEnd(drawable: Drawable?) {
                    binding.fragmentPairingCodeValidationAnimation.post {
                        animatedDrawable?.start()
                    }
                }
            })
            binding.fragmentPairingCodeValidationAnimation.setImageDrawable(animatedDrawable)
        }

        viewModel.refresh()
    }

    override fun onDestroy() {
        // binding is lateinit, so the check avoids an exception when no view was ever created.
        if (::binding.isInitialized) hideKeyboard(binding.root)
        super.onDestroy()
    }
}
