package couponlist

import android.view.View
import com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment

/** The coupon list's taps: [index] 0 is the toolbar's back button, 1 clears the typed code. */
class CouponListClickListener(private val fragment: UserCouponListFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> fragment.viewModel.couponCode.value = ""
        }
    }
}
