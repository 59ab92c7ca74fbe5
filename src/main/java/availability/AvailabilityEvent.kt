package availability

/** The availability found by a refresh. */
data class AvailabilityEvent(val state: AvailabilityState)
