/*
 * Shows a pairing dialog for each prompt command the pickup view model posts.
 */
package extensions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.di.PromptCommand
import app.pickup.PickupViewModel
import com.limolabs.hamiltoncab.R
import dialog.AlertDialogBuilder

/** Shows, in [context], the prompts the pickup view model asks for while [owner] is started. */
fun PickupViewModel.bind(context: Context?, owner: LifecycleOwner) {
    commandEvent.observe(owner, Observer { event ->
        val command = event?.getContentIfNotHandled() as? PromptCommand ?: return@Observer
        // Confirming runs the command's action, cancel only closes the dialog, and without a
        // context nothing shows.
        AlertDialogBuilder(
            context,
            titleRes = R.string.pairing_prompt_title,
            contentRes = R.string.pairing_prompt_text,
            btnPositiveRes = R.string.pairing_prompt_button,
            onPositiveClick = command.action,
            btnNegativeRes = R.string.dialog_button_cancel
        ).show()
    })
}
