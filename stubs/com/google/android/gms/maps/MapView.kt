// Stand-in for Google Maps' com.google.android.gms.maps.MapView (play-services-maps hands out no map without Play services): draws nothing, keeps one GoogleMap.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

/** The map's view: hands its one [GoogleMap] to the map-ready callback once the main thread gets to it. */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The map this view shows; the screen dump prints its camera and markers. */
    val map = GoogleMap()

    var created = false
        private set

    var resumed = false
        private set

    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
    }

    fun onStart() {}

    fun onResume() {
        resumed = true
    }

    fun onPause() {
        resumed = false
    }

    fun onStop() {}

    fun onDestroy() {
        created = false
    }

    fun onLowMemory() {}

    fun onSaveInstanceState(outState: Bundle) {}
}
