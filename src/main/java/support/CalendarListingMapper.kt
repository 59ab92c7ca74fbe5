/*
 * Opens the calendar's new-event screen, filled in from a BookingRequest and started from the
 * activity on top. Without such an activity, or without an app for the intent, it returns an error
 * result.
 */
package support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import errors.AppException
import lifecycle.ActivityProvider
import requests.BookingRequest
import results.ActionResult

/** Puts a booking in the phone's calendar: opens the calendar's new-event screen filled in from the request. */
class CalendarListingMapper(private val activityProvider: ActivityProvider) {

    fun map(request: BookingRequest): ActionResult {
        val activity = activityProvider.getActivity() ?: return ActionResult.Error(AppException("No screen to open the calendar from"))
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, request.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, request.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, request.pickupAddress?.description)
        // The begin time is set only when the request has a summary, as its epoch milliseconds.
        request.summary?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toInstant().toEpochMilli()) }
        return try {
            activity.startActivity(intent)
            ActionResult.Success
        } catch (e: ActivityNotFoundException) {
            ActionResult.Error(e)
        }
    }
}
