package com.caldetra.guvenlekal.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.core.common.util.location.LocationClientFactory
import app.core.common.util.location.callback.LocationCallback
import com.caldetra.guvenlekal.Application
import io.reactivex.Observable
import app.core.common.util.LocationUtils as DeviceLocation

/**
 * Location for the voice and face checks: the permission (asked with request code 99), whether
 * location is on, and one-shot fixes through the app's location client.
 */
object LocationUtils {

    /** The last fix the recording screen got, null when it got none. */
    var lastLocation: Location? = null

    /** Whether the fine location permission is granted; when not, asks for it (request code 99). */
    fun checkLocationPermission(activity: Activity): Boolean {
        if (hasPermission(activity)) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 99)
        return false
    }

    fun isLocationEnabled(context: Context): Boolean = DeviceLocation.isEnabled(context)

    /** Whether a location can be asked for: permitted and switched on. */
    fun isLocationAllowed(context: Context): Boolean = hasPermission(context) && isLocationEnabled(context)

    /** Up to [count] fixes; an error when the device has none. */
    fun requestLocation(count: Int): Observable<Location> = Observable.create<Location> { emitter ->
        LocationClientFactory(Application.getAppContext()).client.requestLocation(object : LocationCallback {
            override fun onLocation(location: Location) {
                emitter.onNext(location)
                emitter.onComplete()
            }

            override fun onError(message: String?) = emitter.onError(IllegalStateException(message))
        })
    }.take(count.toLong())

    private fun hasPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
