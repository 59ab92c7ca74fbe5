package geometry

import geo.GeoPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** The initial bearing from [from] to [to], in degrees clockwise from north (0 until 360); null without [to]. */
fun bearingBetween(from: GeoPoint, to: GeoPoint?): Double? {
    if (to == null) return null
    val lat1 = Math.toRadians(from.latitude)
    val lat2 = Math.toRadians(to.latitude)
    val dLon = Math.toRadians(to.longitude - from.longitude)
    val y = sin(dLon) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
    return (Math.toDegrees(atan2(y, x)) + 360) % 360
}
