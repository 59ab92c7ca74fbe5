package events

/** Logged when a ride of the history's "your rides" tab is opened. */
object BookingsItemSelectedEvent

/** Logged when the history's "your rides" tab is shown again. */
object BookingsRefreshEvent

/** Logged when an upcoming ride of the history is opened. */
object UpcomingItemSelectedEvent

/** Logged when the history's upcoming tab is shown again. */
object UpcomingRefreshEvent

/** Logged when the history's cancelled tab is shown again. */
object CancelledRefreshEvent
