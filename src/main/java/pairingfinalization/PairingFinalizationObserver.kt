/*
 * Reacts to the finalisation screen's events. One class serves two observers, told apart by index.
 * onChanged takes each event's content: index 0 shows the confirm dialog for ConfirmDismissDialog
 * content, any other index closes the flow on CLOSE, and every other kind of content is ignored.
 */
package pairingfinalization

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment
import com.limolabs.hamiltoncab.R
import dialog.ConfirmDismissDialog
import event.Event
import pairing.finalization.FinalizationNavigation

/** The finalisation screen's observers: 0 shows its dialogs, 1 takes its own navigation. */
internal class PairingFinalizationObserver(
    private val fragment: PairingFinalizationFragment,
    private val index: Int
) : Observer<Event<*>> {

    override fun onChanged(value: Event<*>) {
        // With no content to act on, nothing is done.
        val content = value.getContentIfNotHandled() ?: return
        when (index) {
            // Any index other than 0 behaves as index 1.
            0 -> if (content is ConfirmDismissDialog) showConfirmDialog(content)
            else -> if (content == FinalizationNavigation.CLOSE) close()
        }
    }

    private fun showConfirmDialog(dialog: ConfirmDismissDialog) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.pair_pay_confirm_dialog)
            .setPositiveButton(android.R.string.ok) { _, _ -> dialog.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dialog.onDismissTracker() }
            .setOnCancelListener { dialog.onCancelTracker() }
            .show()
        // The shown hook fires right after show(), before any answer. Each way of leaving the
        // dialog has its own hook: OK confirms, the cancel button dismisses, and back or a tap
        // outside cancels.
        dialog.onShownTracker()
    }

    /** Leaves the pairing flow, unless the flow has already moved on from this screen. */
    private fun close() {
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == R.id.nav_graph_pairing_pairing_finalization) {
            // With inclusive set to true, the info selection screen is removed along with every
            // screen above it.
            navController.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true)
        }
    }
}
