/*
 * Converts map models between the Google and Huawei map libraries by rebuilding each value field
 * by field. A Huawei marker becomes a MapMarkerHolder tagged HUAWEI_SERVICES, and coordinates and
 * bounds are copied into the other library's classes.
 */
package app.map3

import mapmodel.MapMarkerHolder
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker

fun Marker.toMarkerModel(): MapMarkerHolder {
    val nativeMarker = this
    // The holder keeps the native marker next to copies of its fields, and the position is rebuilt
    // as a Google LatLng, so even Huawei markers carry Google coordinates.
    return MapMarkerHolder(
        MapServiceType.HUAWEI_SERVICES,
        nativeMarker,
        nativeMarker.id,
        nativeMarker.alpha,
        nativeMarker.rotation,
        LatLng(nativeMarker.position.latitude, nativeMarker.position.longitude),
        nativeMarker.title,
        nativeMarker.snippet,
        nativeMarker.tag
    )
}

fun LatLng.toHuaweiLatLng(): com.huawei.hms.maps.model.LatLng =
    com.huawei.hms.maps.model.LatLng(latitude, longitude)

/**
 * Only the southwest and northeast corners are converted; each one goes through toHuaweiLatLng.
 */
fun com.google.android.gms.maps.model.LatLngBounds.toHuaweiBounds(): LatLngBounds =
    LatLngBounds(
        southwest.toHuaweiLatLng(),
        northeast.toHuaweiLatLng()
    )

fun com.huawei.hms.maps.model.LatLng.toGoogleLatLng(): LatLng =
    LatLng(
        latitude,
        longitude
    )
