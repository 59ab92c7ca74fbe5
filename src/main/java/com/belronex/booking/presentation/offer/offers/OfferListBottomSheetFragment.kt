/*
 * Shows the offers for one fleet in a bottom sheet. The fleetId comes from the navigation
 * arguments. Picking an offer calls viewModel.onOfferSelected, and the button state and summary
 * are observed. Loading runs on the IO dispatcher in the view model's scope, so it is not
 * cancelled with the view. Cancelling the sheet calls onConfirm.
 */
package com.belronex.booking.presentation.offer.offers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.address.LoadingObserver
import app.di.BaseBottomSheetFragment
import app.offers.ui.OfferListAdapter
import app.offers.ui.OfferListFragmentArgs
import app.offers.ui.OfferListViewModel
import com.limolabs.hamiltoncab.booking.R
import com.limolabs.hamiltoncab.booking.databinding.FragmentOfferListBottomSheetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfferListBottomSheetFragment :
        BaseBottomSheetFragment<OfferListViewModel>(OfferListViewModel::class.java) {

    lateinit var binding: FragmentOfferListBottomSheetBinding
    lateinit var adapter: OfferListAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_list_bottom_sheet, container, false)
        adapter = OfferListAdapter(viewModel::onOfferSelected)
        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.fragmentOfferListRecyclerView.adapter = adapter
        }

        observeState(viewModel.buttonState)
        viewModel.summary.observe(viewLifecycleOwner, LoadingObserver(this))

        // navArgs reads the fragment arguments lazily, at the point where fleetId is first
        // accessed, and fails if no arguments were supplied.
        val offerListFragmentArgs: OfferListFragmentArgs by navArgs()
        val fleetId =
                offerListFragmentArgs.fleetId

        // setState is called on the main thread before the background load starts.
        viewModel.setState(2)
        // The job belongs to viewModelScope. Each time the view is created again, another
        // loadOffer is launched, even if an earlier one is still running.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadOffer(fleetId)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        viewModel.refresh()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        viewModel.onConfirm()
    }
}
