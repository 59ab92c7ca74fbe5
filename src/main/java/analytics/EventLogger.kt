package analytics

import android.util.Log

/** Records the analytics events of the screens (user actions, page views) in the device log. */
class EventLogger {
    fun log(event: Any) {
        Log.i(TAG, event.toString())
    }

    fun logSavedAddressSelected() = log(SAVED_ADDRESS_SELECTED)

    companion object {
        const val TAG = "Analytics"
        const val SAVED_ADDRESS_SELECTED = "SAVED_ADDRESS_SELECTED"
    }
}
