/*
 * Helpers that pick a marker drawable for each map filter type and draw a drawable into a bitmap
 * scaled from its intrinsic size.
 */
package app.hilt.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment
import tr.gov.saglik.hayatevesigar.R

/**
 * NONE reuses the hospitals marker icon.
 */
fun MapNavigationFragment.MapFilterType.getMarkerIconRes(): Int = when (this) {
    MapNavigationFragment.MapFilterType.HOSPITAL -> R.drawable.map_marker_hospitals
    MapNavigationFragment.MapFilterType.MARKETS -> R.drawable.map_marker_markets
    MapNavigationFragment.MapFilterType.NONE -> R.drawable.map_marker_hospitals
    MapNavigationFragment.MapFilterType.METRO_STATION -> R.drawable.map_marker_metro_stations
    MapNavigationFragment.MapFilterType.PHARMACY -> R.drawable.map_marker_pharmacy
    MapNavigationFragment.MapFilterType.BUS_STATION -> R.drawable.map_marker_bus_stops
}

fun createMarkerBitmap(context: Context, markerRes: Int, scale: Double = 1.0): Bitmap  {
    // Throws if no drawable comes back for the resource.
    val markerIcon: Drawable = ContextCompat.getDrawable(context, markerRes)!!
    // Example: a 48x64 icon at scale 1.5 gives a 72x96 bitmap; toInt truncates any fraction.
    val width = (markerIcon.intrinsicWidth * scale).toInt()
    val height = (markerIcon.intrinsicHeight * scale).toInt()

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas()
    canvas.setBitmap(bitmap)
    // Bounds must be set before drawing, because a drawable's default bounds are empty and it
    // would paint nothing.
    markerIcon.setBounds(0, 0, width, height)
    markerIcon.draw(canvas)

    return bitmap
}
