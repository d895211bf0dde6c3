package mapmodel

import app.map3.MapServiceType
import com.google.android.gms.maps.model.LatLng

/**
 * A marker on the map in engine-independent form: the engine's own marker is kept in nativeMarker,
 * the position as a Google LatLng.
 */
class MapMarkerHolder(
    @JvmField val serviceType: MapServiceType,
    @JvmField val nativeMarker: Any,
    @JvmField val id: String?,
    @JvmField var alpha: Float,
    @JvmField var rotation: Float,
    @JvmField var position: LatLng?,
    @JvmField var title: String?,
    @JvmField var snippet: String?,
    @JvmField var tag: Any?
) {
    fun remove() {
        when (serviceType) {
            MapServiceType.HUAWEI_SERVICES -> (nativeMarker as com.huawei.hms.maps.model.Marker).remove()
            MapServiceType.GOOGLE_SERVICES -> (nativeMarker as com.google.android.gms.maps.model.Marker).remove()
        }
    }
}
