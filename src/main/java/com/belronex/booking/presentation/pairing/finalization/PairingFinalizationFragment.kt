/*
 * Runs the screen that finalizes a pairing. It forwards toolbar and button clicks to a view model
 * that lives in the host activity's store, and hands the view model's dialog and navigation
 * streams to observer objects built with this fragment. The view model is initialized each time
 * the view is created. It is refreshed when the fragment resumes and again when its navigation
 * back-stack entry resumes. A payment result that arrives through onActivityResult is turned into
 * JSON and submitted on an IO coroutine.
 */
package com.belronex.booking.presentation.pairing.finalization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.booking.BaseViewModelFragment
import com.google.android.gms.wallet.PaymentData
import com.limolabs.hamiltoncab.booking.R
import databinding.FragmentPairingFinalizationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairingfinalization.PairingFinalizationObserver
import pairing.finalization.PairingFinalizationViewModelImpl

internal class PairingFinalizationFragment :
    BaseViewModelFragment<PairingFinalizationViewModelImpl>(
        viewModelClass = PairingFinalizationViewModelImpl::class.java
    ) {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPairingFinalizationBinding

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded, and the data-bound layout below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pairing_finalization,
            container,
            false
        )

        // The binding uses the view's lifecycle rather than the fragment's, so its LiveData
        // bindings stop when the view is destroyed even if the fragment is kept on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.setupUi()
        binding.setupObservers()

        // This runs on every onCreateView, including when the user returns to this screen after
        // its view was destroyed.
        viewModel.initialize()
        // The payment method sheet closing over this screen brings the method picked to the button.
        findNavController().currentBackStackEntry?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refresh()
        })

        return binding.root
    }

    private fun FragmentPairingFinalizationBinding.setupUi() {
        toolbar.setNavigationOnClickListener {
            viewModel.onBackClick()
        }
        confirmButton.setOnClickListener {
            viewModel.onConfirmClick()
        }
        paymentButton.setOnClickListener {
            viewModel.onPaymentClick()
        }
        cancelButton.setOnClickListener {
            viewModel.onCancelClick()
        }
    }

    private fun FragmentPairingFinalizationBinding.setupObservers() {
        // One observer class serves both streams, and the integer passed with the fragment tells
        // the two apart.
        viewModel.dialogLiveData.observe(viewLifecycleOwner, PairingFinalizationObserver(this@PairingFinalizationFragment, 0))
        viewModel.navigationLiveData.observe(viewLifecycleOwner, PairingFinalizationObserver(this@PairingFinalizationFragment, 1))
    }

    /**
     * Because the activity's store is used, this screen shares one view model instance with any
     * other fragment of the activity that asks for the same class.
     */
    override fun provideViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the payment request code with RESULT_OK is acted on. Any other request code, and a
        // cancelled or failed result, does nothing beyond the super call.
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // If the intent is null, or no PaymentData can be read from it, nothing is
                    // submitted.
                    data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let { paymentData ->
                            val paymentJson = paymentData.toJson()
                            // The JSON is built on the main thread before the IO coroutine starts.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                // Because the coroutine runs in the view model's scope, the
                                // submission continues if this fragment's view is destroyed, and
                                // it is cancelled only when the view model is cleared.
                                viewModel.submitPaymentData(paymentJson)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This must match the request code the payment flow is launched with, or its result is
         * ignored.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
    }
}
