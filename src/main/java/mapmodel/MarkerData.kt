package mapmodel

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng

/**
 * What a marker is drawn from: where, its title and its icon.
 */
data class MarkerData(val position: LatLng, val title: String, val icon: Bitmap)
