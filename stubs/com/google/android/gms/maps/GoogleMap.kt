// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap: keeps the camera and the markers, draws nothing.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The map: its camera moves at once to where it is sent (an animation ends at once, calling its
 * callback's onFinish), then the camera-idle listener runs; markers are added, moved and removed;
 * [performMarkerClick] is a tap on a marker.
 */
class GoogleMap {

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    /** The markers on the map, in the order they were added. */
    val markers = mutableListOf<Marker>()

    var isMyLocationEnabled = false

    private var markerClickListener: OnMarkerClickListener? = null

    private var cameraIdleListener: OnCameraIdleListener? = null

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.applyTo(cameraPosition)
        cameraIdleListener?.onCameraIdle()
    }

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.onFinish()
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, 0, null)

    fun addMarker(options: MarkerOptions): Marker =
        Marker(this, options.getPosition(), options.getIcon(), options.getRotation(), options.getTitle()).also { markers += it }

    fun clear() {
        markers.toList().forEach(Marker::remove)
    }

    /** A tap on the marker: the click listener decides; without one the camera centres on it. */
    fun performMarkerClick(marker: Marker): Boolean {
        val consumed = markerClickListener?.onMarkerClick(marker) == true
        if (!consumed) moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        return consumed
    }
}
