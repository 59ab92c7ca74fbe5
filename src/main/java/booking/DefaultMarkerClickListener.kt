package booking

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** Marker taps while the booking can't be edited (a ride is under way): taken, and nothing happens. */
object DefaultMarkerClickListener : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = true
}
