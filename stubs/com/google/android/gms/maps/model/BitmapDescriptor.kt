// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor and BitmapDescriptorFactory: a marker icon, kept as its bitmap.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap?) = BitmapDescriptor(image)
}
