package com.belronex.booking.presentation.offer.coupon

import coupon.CouponListViewModel
import couponlist.CouponItem
import results.DataResult

/** The rows of the coupon list, read from the view model's last load each time the adapter asks. */
class CouponClickListener(private val viewModel: CouponListViewModel) : () -> List<CouponItem> {
    override fun invoke(): List<CouponItem> =
        (viewModel.coupons.value as? DataResult.ResourceSuccess)?.data.orEmpty()
}
