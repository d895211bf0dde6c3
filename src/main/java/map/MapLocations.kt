package map

import com.google.android.gms.maps.model.LatLng

/**
 * Fixed points of the country map: the capital the camera starts on, and the south-west (Crete)
 * and north-east (Caucasus) corners the camera target is kept within.
 */
object MapLocations {
    @JvmField
    val ankaraPoint = LatLng(39.925533, 32.866287)

    @JvmField
    val cretePoint = LatLng(34.8, 24.5)

    @JvmField
    val caucasusPoint = LatLng(42.3, 45.0)
}
