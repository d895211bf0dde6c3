/*
 * Callback that takes a result Bundle. When the stored status equals -1, it asks the map fragment
 * to request fine and background location permissions with request code 99; any other status is
 * ignored.
 */
package app.hilt.map

import android.Manifest
import android.os.Bundle
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment

class LocationResultHandler(private val fragment: MapNavigationFragment) :
    (Bundle) -> Unit {
    override operator fun invoke(value: Bundle) {
        val resultStatus: Int = value.getInt("LocationServiceResultBundleKey")
        if (resultStatus == -1) {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ),
                99
            )
        }
    }
}
