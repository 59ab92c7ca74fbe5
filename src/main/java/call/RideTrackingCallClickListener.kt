package call

import android.content.Intent
import android.net.Uri
import android.view.View
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment

/**
 * A tap on one of the call sheet's rows: index 0 dials the driver's own number, index 1 the
 * dispatch line; Android's dialer gets the number and the sheet closes.
 */
class RideTrackingCallClickListener(
    val elnoViaCallBottomSheetFragment: ElnoViaCallBottomSheetFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = elnoViaCallBottomSheetFragment.viewModel
        val number = when (index) {
            0 -> viewModel.driverPhone.value
            else -> viewModel.dispatchPhone.value
        } ?: return
        elnoViaCallBottomSheetFragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        elnoViaCallBottomSheetFragment.dismiss()
    }
}
