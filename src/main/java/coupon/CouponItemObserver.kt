package coupon

import android.widget.Toast
import androidx.lifecycle.Observer
import com.belronex.booking.presentation.offer.coupon.OfferCouponListBottomSheetFragment
import event.Event

/** The coupon sheet's events: index 0, a coupon applied, closes the sheet; index 1 shows why one could not be. */
internal class CouponItemObserver(
    private val fragment: OfferCouponListBottomSheetFragment,
    private val index: Int
) : Observer<Event<*>> {
    override fun onChanged(value: Event<*>) {
        if (value.hasBeenHandled) return
        val content = value.getContentIfNotHandled()
        when (index) {
            0 -> fragment.dismiss()
            else -> Toast.makeText(fragment.requireContext(), content.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
