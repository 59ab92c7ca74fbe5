/*
 * Turns the custom-field view model's one-shot events into dialog actions: an error shows its
 * message as a long toast, and done dismisses the dialog.
 */
package customfield

import android.widget.Toast
import androidx.lifecycle.Observer
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment
import customfields.CustomFieldViewModel.CustomFieldEvent
import event.Event

/** The custom-field dialog's events (index 0): a refused submit shows its message, done closes the dialog. */
internal class CustomFieldObserver(
    private val fragment: CustomFieldDialogFragment,
    @Suppress("unused") private val index: Int
) : Observer<Event<CustomFieldEvent>> {
    override fun onChanged(value: Event<CustomFieldEvent>) {
        // Content that comes back null, as for an event already taken, falls to the empty branch,
        // so a redelivered event does nothing.
        when (val event = value.getContentIfNotHandled()) {
            is CustomFieldEvent.Error -> Toast.makeText(fragment.requireContext(), event.message, Toast.LENGTH_LONG).show()
            CustomFieldEvent.Done -> fragment.dismiss()
            null -> {}
        }
    }
}
