package offer

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.belronex.booking.presentation.offer.OfferFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.limolabs.hamiltoncab.booking.R
import event.Event
import model.Booking

/**
 * The offer screen's events: 0 a step (open an editor; once the booking is placed, reload the
 * booking screen's booking), 1 a message, 2 a Google Pay request (answered under request 555),
 * 3 the booking screen's booking in progress, which leaves the offer for its confirmation (made
 * for later) or for the ride.
 */
internal class OfferObserver(private val fragment: OfferFragment, private val index: Int) : Observer<Event<*>> {

    override fun onChanged(value: Event<*>) {
        val content = value.getContentIfNotHandled() ?: return
        when (index) {
            0 -> when (val action = content as OfferViewModel.OfferAction) {
                is OfferViewModel.OfferAction.Navigate -> fragment.findNavController().navigate(action.destinationId, action.arguments)
                OfferViewModel.OfferAction.BookingPlaced -> fragment.activityViewModel.load()
            }
            1 -> Toast.makeText(fragment.requireContext(), content.toString(), Toast.LENGTH_LONG).show()
            2 -> AutoResolveHelper.resolveTask(
                Wallet.getPaymentsClient(
                    fragment.requireContext(),
                    Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build()
                ).loadPaymentData(PaymentDataRequest.fromJson(content as String)),
                fragment.requireActivity(),
                GOOGLE_PAY_REQUEST_CODE
            )
            else -> fragment.findNavController().navigate(
                if ((content as Booking).pickupTime != null) R.id.nav_graph_booking_pre_booking_confirmation
                else R.id.nav_graph_ride_tracking_action_pending_ride_tracking
            )
        }
    }

    companion object {
        const val GOOGLE_PAY_REQUEST_CODE = 555
    }
}
