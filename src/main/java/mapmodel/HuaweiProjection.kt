/*
 * Adapts a Huawei map projection to ProjectionWrapper, so callers read the visible region in
 * Google model types.
 */
package mapmodel

import app.map3.toGoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.huawei.hms.maps.Projection

class HuaweiProjection(private val projection: Projection) : ProjectionWrapper {
    /**
     * Each read builds a new VisibleRegion, converting the four corners and the bounds' south-west
     * and north-east points with toGoogleLatLng.
     */
    override val visibleRegion: VisibleRegion
        get() = projection.visibleRegion.let {
            VisibleRegion(
                it.nearLeft.toGoogleLatLng(),
                it.nearRight.toGoogleLatLng(),
                it.farLeft.toGoogleLatLng(),
                it.farRight.toGoogleLatLng(),
                LatLngBounds(it.latLngBounds.southwest.toGoogleLatLng(), it.latLngBounds.northeast.toGoogleLatLng())
            )
        }
}
