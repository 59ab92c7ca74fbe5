package map

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * This marker label (view_map_display_marker, inflated without a parent) drawn as a marker's icon. It gets layout
 * parameters the first time, as a later text set on a laid-out label needs them.
 */
fun TextView.drawnAsMarkerIcon(): BitmapDescriptor {
    if (layoutParams == null) layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    layout(0, 0, measuredWidth, measuredHeight)
    return BitmapDescriptorFactory.fromBitmap(drawToBitmap())
}
