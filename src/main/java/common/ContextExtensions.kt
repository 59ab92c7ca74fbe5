package common

import android.content.Context
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors
import com.google.android.material.elevation.ElevationOverlayProvider

/** Whether the theme asks for surfaces to be tinted by their elevation (Material's dark theme). */
fun Context.shouldApplyElevationOverlay(): Boolean = ElevationOverlayProvider(this).isThemeElevationOverlayEnabled

/** The theme colour [colorAttr], tinted as a surface raised by [elevation] would be. */
fun Context.getElevatedColor(elevation: Float, @AttrRes colorAttr: Int): Int =
    ElevationOverlayProvider(this).compositeOverlayIfNeeded(MaterialColors.getColor(this, colorAttr, 0), elevation)
