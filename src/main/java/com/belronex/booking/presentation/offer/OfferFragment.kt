/*
 * Shows the offer screen. It has a list of offers whose click listener holds the view model, six
 * action views wired to the same listener type with indices 0 to 5, and observers that route
 * view-model and activity-view-model events back to this fragment with indices 0 to 3. The view
 * model lives in the activity's ViewModelStore, so it outlives this fragment's view and is shared
 * with anything else using that store. Loading is spread out: the activity view model loads at
 * view creation, this view model on start, on resume and whenever the current back-stack entry
 * resumes. A Google Pay result is turned into JSON and processed on the IO dispatcher.
 */
package com.belronex.booking.presentation.offer

import androidx.navigation.fragment.findNavController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import navigation.OfferNavigationState
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.booking.BaseViewModelFragment
import bindings.OfferFragmentBinding
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offer.OfferAdapter
import offer.OfferItemClickListener
import offer.OfferObserver
import offer.OfferViewModel
import offer.ProcessGooglePayAction
import uiutils.EmptyObserver
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.booking.R

internal class OfferFragment :
    BaseViewModelFragment<OfferViewModel>(OfferViewModel::class.java) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Reads from the activity-scoped view model, so the state belongs to the shared instance and
     * not to this fragment's own lifetime.
     */
    fun getNavigationState(): OfferNavigationState {
        return viewModel.navigationState
    }

    /**
     * Activity scope keeps the view model and its state across recreation of this fragment's view
     * and across back-stack changes.
     */
    override fun provideViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<OfferFragmentBinding>(
            inflater,
            R.layout.fragment_offer,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val offerAdapter = OfferAdapter(
            OfferClickListener(
                viewModel
            )
        )
        binding.offerList.adapter = offerAdapter

        //events
        binding.firstActionView.setOnClickListener(
            OfferItemClickListener(
                this,
                DEFAULT_VALUE
            )
        )
        binding.secondActionView.setOnClickListener(
            OfferItemClickListener(
                this,
                1
            )
        )
        binding.thirdActionView.setOnClickListener(
            OfferItemClickListener(
                this,
                2
            )
        )
        binding.fourthActionView.setOnClickListener(
            OfferItemClickListener(
                this,
                3
            )
        )
        binding.fifthActionView.setOnClickListener(
            OfferItemClickListener(
                this,
                4
            )
        )
        binding.sixthActionView.setOnClickListener(
            OfferItemClickListener(
                this,
                5
            )
        )
        // Offer events and the activity's booking event feed one observer type with indices 0 to
        // 3, separate from the 0 to 5 range used by the click listeners above.
        viewModel.firstOfferEvent.observe(viewLifecycleOwner, OfferObserver(this, DEFAULT_VALUE))
        viewModel.secondOfferEvent.observe(viewLifecycleOwner, OfferObserver(this, 1))
        viewModel.thirdOfferEvent.observe(viewLifecycleOwner, OfferObserver(this, 2))
        // A LiveData stays inactive without an active observer, so this empty observer keeps the
        // data's upstream source running while the view lives.
        viewModel.passivelyObservedData.observe(viewLifecycleOwner, EmptyObserver())
        activityViewModel.bookingEvent.observe(viewLifecycleOwner, OfferObserver(this, 3))
        activityViewModel.load()
        // An editor that closes over this screen (a dialog or sheet) brings its chosen value to the rows.
        findNavController().currentBackStackEntry?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.load()
        })
        return binding.root
    }

    /**
     * load() on start and refresh() on resume mean each return to this screen runs both, plus the
     * load() from the back-stack-entry observer.
     */
    override fun onStart() {
        super.onStart()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Only the Google Pay request code with RESULT_OK is handled; any other code, a cancelled or
     * failed result, null data or data holding no PaymentData are ignored without feedback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data request
            OfferObserver.GOOGLE_PAY_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.also {
                            PaymentData.getFromIntent(it)?.also { paymentData ->
                                val paymentJson = paymentData.toJson()
                                // The coroutine runs on the IO dispatcher in the view model's
                                // scope, so it is cancelled when the view model is cleared, not
                                // when this fragment's view is destroyed.
                                viewModel.viewModelScope.launch(
                                    Dispatchers.IO,
                                    block = ProcessGooglePayAction(viewModel, paymentJson, null)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
