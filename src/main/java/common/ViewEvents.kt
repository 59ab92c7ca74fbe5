package common

import androidx.lifecycle.Observer
import event.Event

/** Observers of a screen's one-shot events. */
object ViewEvents {
    /** Runs each event's action once. */
    class EventObserver : Observer<Event<Runnable?>?> {
        override fun onChanged(value: Event<Runnable?>?) {
            value?.getContentIfNotHandled()?.run()
        }
    }
}
