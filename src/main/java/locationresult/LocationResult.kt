package locationresult

import geo.GeoPoint

/** The device's position, or why there is none: no permission, location services off, or no fix. */
sealed class LocationResult {
    data class Success(val coordinates: GeoPoint) : LocationResult()
    object PermissionDenied : LocationResult()
    object Disabled : LocationResult()
    object Unavailable : LocationResult()
}
