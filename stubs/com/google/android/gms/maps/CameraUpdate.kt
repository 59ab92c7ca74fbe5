// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate and CameraUpdateFactory.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** Where a camera move goes: a target and, if given, a zoom (otherwise the zoom stays). */
class CameraUpdate internal constructor(private val target: LatLng, private val zoom: Float?) {
    internal fun applyTo(current: CameraPosition) = CameraPosition(target, zoom ?: current.zoom)
}

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate(cameraPosition.target, cameraPosition.zoom)

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
