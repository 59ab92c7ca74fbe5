package navigation

import android.app.Activity
import android.content.Intent
import base.AppDestination

/** Starts the destination's screen as the only one of a new task, so nothing of the former account stays behind. */
fun startDestination(activity: Activity, destination: AppDestination) {
    activity.startActivity(
        Intent().setClassName(activity, destination.activityClassName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
    activity.finish()
}
