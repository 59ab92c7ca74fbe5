package app.cancellationreason

import android.os.Bundle
import android.view.View

/** A sheet of reasons for cancelling the placed booking; it closes once the booking is cancelled or it is dismissed. */
abstract class CancelBookingReasonBottomSheet :
    CancellationReasonBottomSheet<CancelBookingReasonListViewModel>(CancelBookingReasonListViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult(viewModel.cancelResult)
        viewModel.dismissed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { dismissAllowingStateLoss() }
        }
    }
}
