/*
 * Lists the user's coupons: onCreateView binds the layout to the view model, connects the toolbar,
 * the clear button and the list adapter, and observes the coupon code and a stream of one-off
 * messages. onViewCreated then starts the first load, and onResume asks for a refresh on every
 * return to the foreground, including the first one after the load.
 */
package com.belronex.passengerapp.presentation.coupon.presentation.list

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import app.di.ObserverSwitch
import couponlist.BaseCouponListFragment
import couponlist.CouponListAdapter
import couponlist.CouponListClickListener
import coupon.CouponListViewModel
import databinding.FragmentUserCouponListBinding

class UserCouponListFragment : BaseCouponListFragment<CouponListViewModel>(
    viewModelClass = CouponListViewModel::class.java
) {

    private lateinit var binding: FragmentUserCouponListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_user_coupon_list, container, false)
        // Clicks on a row go straight to the view model's onCouponClicked through this method
        // reference.
        val adapter = CouponListAdapter(viewModel::onCouponClicked)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The += builds a new array with AllCaps added at the end, so any filters already set on
        // the input stay in force.
        binding.fragmentUserCouponListInput.filters += InputFilter.AllCaps()

        binding.toolbar.setNavigationOnClickListener(CouponListClickListener(this, DEFAULT_POSITION))
        binding.clearButton.setOnClickListener(CouponListClickListener(this, 1))
        binding.couponList.adapter = adapter
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not register a second set.
        viewModel.couponCode.observe(viewLifecycleOwner, ObserverSwitch(this))
        // A Toast is shown only when getContentIfNotHandled returns content.
        viewModel.secondCouponEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshCoupons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCoupons()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
