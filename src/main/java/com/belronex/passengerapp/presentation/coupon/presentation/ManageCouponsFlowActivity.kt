/*
 * Hosts the coupon management flow: it inflates a data-bound layout, binds it to the view model
 * supplied by the base class, and then starts the view model's data load once per onCreate.
 */
package com.belronex.passengerapp.presentation.coupon.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import couponflow.BaseCouponFlowActivity
import couponflow.ManageCouponsFlowViewModel
import databinding.ActivityManageCouponsFlowBinding

class ManageCouponsFlowActivity : BaseCouponFlowActivity<ManageCouponsFlowViewModel>(ManageCouponsFlowViewModel::class.java) {

    private lateinit var binding: ActivityManageCouponsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil
            .inflate<ActivityManageCouponsFlowBinding>(layoutInflater, R.layout.activity_manage_coupons_flow, null, false)
            .also {
                // Setting the lifecycle owner lets LiveData in the layout update the views only
                // while this activity is active.
                it.lifecycleOwner = this
                it.viewModel = viewModel
            }
        setContentView(binding.root)
        viewModel.loadData()
    }
}
