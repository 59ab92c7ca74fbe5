package map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import geo.GeoPoint
import routes.RouteCoordinates

/** Once the summary's map is ready: keeps it, marks both ends of the route and frames them. */
class MapReadyCallback(
    private val fragment: MapSummaryFragment,
    private val pickup: GeoPoint,
    private val destination: GeoPoint
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        fragment.addPickImage(pickup)
        fragment.addDropImage(destination)
        fragment.animateCamera(RouteCoordinates(pickup, destination))
    }
}
