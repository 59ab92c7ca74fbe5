// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker on the stand-in map, with its position, icon, rotation, title and tag.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(
    private val map: GoogleMap,
    var position: LatLng,
    var icon: BitmapDescriptor?,
    var rotation: Float,
    var title: String?
) {
    var tag: Any? = null

    fun remove() {
        map.markers.remove(this)
    }
}
