/*
 * Delivery order form. It binds the activity-scoped view model to the layout, sends each edit
 * button to its own navigation action, and starts Google Pay on the view model's request. When the
 * view model emits payment request JSON, the payments client flow starts, and onActivityResult
 * either hands the resulting payment JSON to the view model or reports a cancellation. Inline
 * section errors follow the view model's error state. Data is loaded when the view is created and
 * refreshed on every resume.
 */
package com.belronex.booking.presentation.delivery

import address.AddressArgs
import com.belronex.core.presentation.AddressFieldType
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.booking.BaseViewModelFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.material.textfield.TextInputLayout
import com.limolabs.hamiltoncab.R
import com.limolabs.hamiltoncab.booking.R as BookingR
import databinding.FragmentDeliveryOrderBinding
import deliveryorder.DeliveryOrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.ViewUtils

class DeliveryOrderFragment :
    BaseViewModelFragment<DeliveryOrderViewModel>(DeliveryOrderViewModel::class.java) {

    override fun getTitleResId(): Int? = R.string.delivery_form_title

    /**
     * The view model is held in the activity's store, so it outlives this fragment's view and
     * keeps form data while other destinations are shown.
     */
    override fun provideViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    /**
     * Assigned in onCreateView; because it is lateinit, any access before then throws.
     */
    private lateinit var binding: FragmentDeliveryOrderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class still does its own setup, but its returned view is discarded in favour of
        // the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            BookingR.layout.fragment_delivery_order,
            container,
            false
        )

        // Lets binding expressions observe the view model's LiveData on the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Both address buttons open the same destination; only the AddressFieldType inside
        // AddressArgs tells it which field to edit.
        binding.editPickup.setOnClickListener {
            findNavController().navigate(DeliveryOrderFragmentDirections.actionDeliverOrderToAddressFields(
                AddressArgs(AddressFieldType.DELIVERY_PICKUP)
            ))
        }
        binding.editDestination.setOnClickListener {
            findNavController().navigate(DeliveryOrderFragmentDirections.actionDeliverOrderToAddressFields(
                AddressArgs(AddressFieldType.DELIVERY_DESTINATION)
            ))
        }

        binding.editOrder.setOnClickListener {
            findNavController().navigate(DeliveryOrderFragmentDirections.actionDeliveryToDeliverySummary())
        }
        binding.editSender.setOnClickListener {
            findNavController().navigate(DeliveryOrderFragmentDirections.actionDeliveryToDeliverySender())
        }
        binding.editRecipient.setOnClickListener {
            findNavController().navigate(DeliveryOrderFragmentDirections.actionDeliveryToDeliveryRecipient())
        }
        binding.editDelivery.setOnClickListener {
            findNavController().navigate(DeliveryOrderFragmentDirections.actionDeliveryToDeliveryDetails())
        }
        binding.buttonPay.setOnClickListener {
            viewModel.onPayClicked()
        }

        // A null emission is ignored. A non-null one is parsed into a PaymentDataRequest, and its
        // task is resolved against the activity under LOAD_PAYMENT_DATA_REQUEST_CODE, the code
        // onActivityResult checks.
        viewModel.openPayMethods.observe(viewLifecycleOwner, { payJson ->
            payJson?.let {
                AutoResolveHelper.resolveTask(
                    Wallet.getPaymentsClient(requireContext(),
                        Wallet.WalletOptions.Builder()
                            .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
                            .build()
                    )
                        .loadPaymentData(PaymentDataRequest.fromJson(payJson)),
                    requireActivity(), LOAD_PAYMENT_DATA_REQUEST_CODE
                )
            }
        })

        // A non-null error shows the error layout and the inline error on each section the view
        // model found empty (the first one is scrolled to). Null hides the layout and clears all four.
        viewModel.showError.observe(viewLifecycleOwner, { error ->
            val hasError = error != null
            binding.layoutError.visibility = if (hasError) View.VISIBLE else View.GONE
            // scroll stays true until the first section that shows an error, so only that one is
            // scrolled to. Example: with SENDER and DELIVERY missing, ORDER is cleared, SENDER
            // shows and scrolls, RECIPIENT is cleared, and DELIVERY shows without scrolling.
            var scroll = true
            listOf(
                DeliveryOrderViewModel.Section.ORDER to binding.orderError,
                DeliveryOrderViewModel.Section.SENDER to binding.senderError,
                DeliveryOrderViewModel.Section.RECIPIENT to binding.recipientError,
                DeliveryOrderViewModel.Section.DELIVERY to binding.deliveryError
            ).forEach { (section, inputLayout) ->
                val show = hasError && section in viewModel.missing
                showFormError(inputLayout, show, show && scroll)
                if (show) scroll = false
            }
        })

        // Runs once per view creation; onResume calls refresh as well.
        viewModel.load()

        return binding.root
    }

    /**
     * Returns false only when an error is shown without scrolling. Clearing an error, or showing
     * one and scrolling to it, returns true.
     */
    fun showFormError(inputLayout: TextInputLayout, show: Boolean, scroll: Boolean): Boolean {
        var result = true
        if (show) {
            inputLayout.error = getString(R.string.delivery_form_inline_error_message)

            if (scroll) {
                binding.coalaScrollView.scrollTo(0, inputLayout.top)
            } else {
                result = false
            }
        } else {
            inputLayout.error = null
        }

        return result
    }

    override fun onDestroy() {
        // Uses the root view to hide the soft keyboard before the fragment is torn down.
        ViewUtils.hideKeyboard(binding.root)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from the address and section screens this form
        // opens.
        viewModel.refresh()
    }

    /**
     * A cancelled payment shows its state on the form. Other request codes, null data and
     * unparsable payment data are ignored without feedback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                PaymentData.getFromIntent(data)?.let { paymentData ->
                    val paymentJson = paymentData.toJson()
                    // Submission runs on the IO dispatcher in the view model's scope, so it is
                    // tied to the view model's lifetime rather than to this fragment's view.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.submitPaymentData(paymentJson)
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                viewModel.onPaymentCancelled()
            }
        }
    }

    companion object {
        /**
         * Links the payment launch in the openPayMethods observer to the result check in
         * onActivityResult.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
    }
}
