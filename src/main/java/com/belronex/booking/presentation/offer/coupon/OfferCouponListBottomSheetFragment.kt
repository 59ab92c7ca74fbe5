/*
 * Shows a bottom sheet of coupons for an offer. The layout and the click listener behind the list
 * both hold the view model, and coupon results are observed through the base class helper. Two
 * view-model events come back to this fragment through observers with indices 0 and 1. The work is
 * split across lifecycle steps: load() in onViewCreated, refreshCoupons() on every resume and the
 * cancel callback when the sheet is cancelled.
 */
package com.belronex.booking.presentation.offer.coupon

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseBottomSheetFragment
import bindings.OfferCouponListBinding
import coupon.CouponItemObserver
import coupon.CouponListViewModel
import dialogs.LoadingDialog
import couponlist.CouponListAdapter
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.booking.R

internal class OfferCouponListBottomSheetFragment :
    BaseBottomSheetFragment<CouponListViewModel>(CouponListViewModel::class.java) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: OfferCouponListBinding
    lateinit var loadingDialog: LoadingDialog
    /**
     * load() waits for onViewCreated, so the observers registered in onCreateView are already in
     * place when it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_offer_coupon_list_bottom_sheet,
            container,
            false
        )
        val couponListAdapter = CouponListAdapter(
            CouponClickListener(
                viewModel
            )
        )
        // A new loading dialog is built each time the view is created, using the context available
        // during onCreateView.
        loadingDialog = LoadingDialog(context)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.recyclerView.adapter = couponListAdapter
        observeResult(viewModel.coupons)
        viewModel.firstCouponEvent.observe(viewLifecycleOwner, CouponItemObserver(this, DEFAULT_VALUE))
        viewModel.secondCouponEvent.observe(viewLifecycleOwner, CouponItemObserver(this, 1))
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached only on a user cancel such as back press or an outside tap, not on a dismiss
        // from code.
        viewModel.onCancelled.invoke()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshCoupons()
    }

}
