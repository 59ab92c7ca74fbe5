// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (target and zoom).
package com.google.android.gms.maps.model

/**
 * Keeps no tilt or bearing, unlike the Maps class.
 */
data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {

    class Builder {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f

        fun target(target: LatLng) = apply { this.target = target }

        fun zoom(zoom: Float) = apply { this.zoom = zoom }

        fun build() = CameraPosition(target, zoom)
    }
}
