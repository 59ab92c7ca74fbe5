package app.history

import android.os.Bundle
import androidx.navigation.NavDirections
import app.model.BookingDetails
import com.limolabs.hamiltoncab.R

/** The history list's ways on (what Safe Args generates from nav_graph_history): to a ride's details, by its id. */
class HistoryFragmentDirections private constructor() {

    private data class ActionHistoryToBookingDetails(val bookingId: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_history_to_booking_details

        override fun getArguments(): Bundle = Bundle().apply { putString("EXTRA_BOOKING_ID", bookingId) }
    }

    companion object {
        fun actionHistoryToBookingDetails(booking: BookingDetails): NavDirections = ActionHistoryToBookingDetails(booking.id)
    }
}
