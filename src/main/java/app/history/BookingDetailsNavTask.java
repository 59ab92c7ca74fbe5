/*
 * Runnable that opens one booking's screen in the history navigation graph and passes the
 * booking's id under the "EXTRA_BOOKING_ID" key. Type 0 takes the details action, and any other
 * type takes the confirmation action.
 */
package app.history;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.limolabs.hamiltoncab.R;

import app.model.BookingDetails;

public final class BookingDetailsNavTask implements Runnable {
    // Selects whether the details or the confirmation screen is opened
    public final int type;
    public final BookingDetails booking;
    public final HistoryCoordinatorImpl coordinator;

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches return without navigating when booking.id is null or the coordinator has
        // no NavController, so running the task too early or too late does nothing and raises no
        // error.
        switch (this.type) {
            case 0:
                String str = booking.id;
                if (str != null) {
                    NavController historyNavController = coordinator.getHistoryNavController();
                    if (historyNavController != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRA_BOOKING_ID", str);
                        historyNavController.navigate(R.id.nav_graph_history_action_details, bundle);
                        return;
                    }
                    return;
                }
                return;
            default:
                String str2 = booking.id;
                if (str2 != null) {
                    NavController historyNavController2 = coordinator.getHistoryNavController();
                    if (historyNavController2 != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("EXTRA_BOOKING_ID", str2);
                        historyNavController2.navigate(R.id.nav_graph_history_action_history_confirmation, bundle2);
                    }
                    return;
                }
                return;
        }
    }

    public BookingDetailsNavTask(BookingDetails bookingDetails, HistoryCoordinatorImpl historyCoordinatorImpl, int i) {
        // Set once here; booking.id itself is read when run() executes, not when the task is
        // built.
        this.type = i;
        this.booking = bookingDetails;
        this.coordinator = historyCoordinatorImpl;
    }
}
