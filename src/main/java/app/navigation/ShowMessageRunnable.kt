package app.navigation

import androidx.appcompat.app.AlertDialog

/** Shows [title] and [message] in a dialog over the booking screen. */
class ShowMessageRunnable(
    private val title: String,
    private val message: String,
    private val coordinator: PlaceBookingCoordinatorImpl
) : Runnable {

    override fun run() {
        val activity = coordinator.activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
