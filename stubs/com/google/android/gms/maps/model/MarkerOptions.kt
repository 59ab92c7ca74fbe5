// Stand-in for Google Maps' com.google.android.gms.maps.model.MarkerOptions.
package com.google.android.gms.maps.model

class MarkerOptions {
    /**
     * Starts at 0,0; the Maps class has no default position.
     */
    private var position = LatLng(0.0, 0.0)
    private var icon: BitmapDescriptor? = null
    private var rotation = 0f
    private var title: String? = null

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }

    fun rotation(rotation: Float) = apply { this.rotation = rotation }

    fun title(title: String?) = apply { this.title = title }

    fun getPosition() = position

    fun getIcon() = icon

    fun getRotation() = rotation

    fun getTitle() = title
}
