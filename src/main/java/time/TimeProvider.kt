package time

/** The current time, in epoch millis. */
fun interface TimeProvider {
    fun now(): Long
}
