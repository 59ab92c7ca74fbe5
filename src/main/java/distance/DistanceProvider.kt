package distance

/** The length of the booking's route in kilometres; null while it has no pickup or destination. */
fun interface DistanceProvider {
    fun routeKm(): Double?
}
