package app.booking

import android.view.View
import androidx.navigation.fragment.findNavController
import app.offers.model.OfferItem
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.booking.presentation.rating.BookingRatingFragment
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment

/** A tap on a banner (or another view that takes a plain action) runs [onClick]. */
class BannerClickListener(private val onClick: () -> Unit) : View.OnClickListener {

    /** A tap on a vehicle offer's row picks that offer. */
    constructor(offer: OfferItem) : this({ offer.onClick(offer.id) })

    /** The notes dialog's close icon closes it without saving. */
    constructor(fragment: NotesDialogFragment) : this({ fragment.dismiss() })

    /** The custom-field dialog's close icon closes it without submitting. */
    internal constructor(fragment: CustomFieldDialogFragment) : this({ fragment.dismiss() })

    /** The assigning-driver screen's cancel-journey button asks why the passenger cancels. */
    constructor(fragment: AssigningDriverFragment) : this({ fragment.viewModel.onCancelJourneyClicked() })

    /** The rating page's close icon leaves it without rating. */
    constructor(fragment: BookingRatingFragment) : this({ fragment.findNavController().popBackStack() })

    override fun onClick(view: View) {
        onClick()
    }
}
