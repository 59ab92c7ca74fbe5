package analytics

import android.util.Log

/** Records the analytics events of the screens (user actions, page views) in the device log. */
class EventLogger {
    fun log(event: Any) {
        Log.i(TAG, event.toString())
    }

    companion object {
        const val TAG = "Analytics"
    }
}
