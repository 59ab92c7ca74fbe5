package app.userprofile

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import event.Event

/** What a profile screen records of the user's moves: each event given to it goes to [eventLogger]. */
class LoggedEvents(private val eventLogger: EventLogger) : MutableLiveData<Event<Any>>() {
    override fun setValue(value: Event<Any>?) {
        super.setValue(value)
        value?.getContentIfNotHandled()?.let(eventLogger::log)
    }
}
