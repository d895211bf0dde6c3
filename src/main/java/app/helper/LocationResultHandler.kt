/*
 * Handles a result Bundle: -1 under "LocationServiceResultBundleKey" requests fine and background
 * location with code 99, as PermissionChecker does, and 0 runs onGranted. A missing key reads as 0
 * and so also runs onGranted; other values do nothing.
 */
package app.helper

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class LocationResultHandler(
    private val activity: AppCompatActivity,
    private val onGranted: () -> Unit
) : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        when (data.getInt("LocationServiceResultBundleKey")) {
            -1 -> {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ),99)
            }
            0 -> onGranted()
        }
    }
}
