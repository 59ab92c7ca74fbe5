package offer

import android.view.View
import com.belronex.booking.presentation.offer.OfferFragment

/** A tap on one of the offer screen's six action rows: [index] 0 to 5 tells which. */
internal class OfferItemClickListener(private val fragment: OfferFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onActionClicked(index)
    }
}
