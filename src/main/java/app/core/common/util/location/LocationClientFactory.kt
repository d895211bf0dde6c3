/*
 * Builds a one-shot LocationClient that answers at once from the LocationManager's cached fixes
 * and never starts a new fix.
 */
package app.core.common.util.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import app.core.common.util.location.callback.LocationCallback

/**
 * Makes the location client: the last fix the platform's LocationManager knows, from GPS first,
 * then the network provider.
 */
class LocationClientFactory(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val client: LocationClient = object : LocationClient {
        @SuppressLint("MissingPermission")
        override fun requestLocation(callback: LocationCallback) {
            try {
                val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                // When neither provider holds a fix, the callback gets onError with "no location"
                // rather than waiting for one.
                if (location != null) callback.onLocation(location) else callback.onError("no location")
            } catch (e: SecurityException) {
                callback.onError(e.message)
            }
        }
    }
}
