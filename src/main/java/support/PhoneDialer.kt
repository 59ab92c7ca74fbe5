/*
 * Starts the dialer on the given number from the activity on top. It returns an error result when
 * there is no such activity or no app handles the intent.
 */
package support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import errors.AppException
import lifecycle.ActivityProvider
import results.ActionResult

/** Opens the phone's dialer on a number, from the activity on top. */
class PhoneDialer(private val activityProvider: ActivityProvider) {

    fun dial(number: String): ActionResult {
        val activity = activityProvider.getActivity() ?: return ActionResult.Error(AppException("No screen to dial from"))
        return try {
            // ACTION_DIAL only fills in the number; no call is placed.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            ActionResult.Success
        } catch (e: ActivityNotFoundException) {
            ActionResult.Error(e)
        }
    }
}
