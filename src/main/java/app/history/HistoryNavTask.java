package app.history;

import androidx.navigation.NavController;

import com.limolabs.hamiltoncab.R;

/**
 * Runnable that performs one history navigation step chosen by type when the task is built: 0 pops
 * back past the list, 1 pops one screen, 2 opens the cancellation reasons screen, and any other value
 * opens the list.
 */
public final class HistoryNavTask implements Runnable {
    // Selects which navigation step run() performs
    public final int type;
    public final HistoryCoordinatorImpl coordinator;

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch fetches the controller only when run and does nothing if it is null, so a
        // task run while there is no controller is dropped silently.
        switch (this.type) {
            case 0:
                NavController historyNavController = coordinator.getHistoryNavController();
                if (historyNavController != null) {
                    // The pop is inclusive: the list destination itself is removed along with
                    // everything above it on the back stack.
                    historyNavController.popBackStack(R.id.nav_graph_history_list, true);
                    return;
                }
                return;
            case 1:
                NavController historyNavController2 = coordinator.getHistoryNavController();
                if (historyNavController2 != null) {
                    historyNavController2.popBackStack();
                    return;
                }
                return;
            case 2:
                NavController historyNavController3 = coordinator.getHistoryNavController();
                if (historyNavController3 != null) {
                    historyNavController3.navigate(R.id.nav_graph_history_action_history_confirmation_cancellation_reasons, null);
                    return;
                }
                return;
            default:
                NavController historyNavController4 = coordinator.getHistoryNavController();
                if (historyNavController4 != null) {
                    historyNavController4.navigate(R.id.nav_graph_history_action_list, null);
                    return;
                }
                return;
        }
    }

    public HistoryNavTask(HistoryCoordinatorImpl historyCoordinatorImpl, int i) {
        this.type = i;
        this.coordinator = historyCoordinatorImpl;
    }
}
