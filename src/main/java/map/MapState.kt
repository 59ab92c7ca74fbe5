package map

import android.graphics.drawable.Drawable
import geo.GeoPoint

/** What the booking map shows: how the camera behaves and the markers, each one absent when null. */
data class MapState(
    val settings: MapSettings,
    val pickupMarker: MapMarker? = null,
    val destinationMarker: MapMarker? = null,
    val vehicleMarker: MapMarker? = null,
    val pinMarker: MapMarker? = null
)

/**
 * How the map is shown: the device's own position, animated camera moves, the camera kept on the pickup
 * (while it is picked from the map), the camera fitted to all markers, a camera target, the centre pin.
 */
data class MapSettings(
    val myLocationEnabled: Boolean = false,
    val animate: Boolean = false,
    val centerOnPickup: Boolean = false,
    val zoomToFit: Boolean = false,
    val cameraTarget: GeoPoint? = null,
    val showCenterPin: Boolean = false
)

/** A marker: its position, text, colours (a colour resource or a theme attribute), icon, size and rotation. */
data class MapMarker(
    val position: GeoPoint? = null,
    val title: String? = null,
    val eta: Int? = null,
    val backgroundColorRes: Int? = null,
    val backgroundColorAttr: Int? = null,
    val icon: Drawable? = null,
    val textColorRes: Int? = null,
    val textColorAttr: Int? = null,
    val size: MarkerSize = MarkerSize.REGULAR,
    val rotation: Float? = null
)

enum class MarkerSize { MINI, REGULAR }

/** A camera change alone, without markers; no settings leaves the camera where it is. */
class MapUpdate(val settings: MapSettings? = null)
