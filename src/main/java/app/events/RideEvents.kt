package app.events

/** The driver panel's analytics events. */
data object CallDriverAction

data object CancelBookingAction

data object MessageDriverAction

data object PickupAction

data object TrackEnRouteEvent

data object TrackInProgressEvent
