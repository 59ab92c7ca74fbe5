package booking

/** What the date screens read and write of a booking: when it is for (epoch millis), null for now. */
data class BookingSummary(val pickupTime: Long? = null)
