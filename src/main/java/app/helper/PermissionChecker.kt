/*
 * Groups location permission and location-settings helpers. checkLocationPermission either shows a
 * rationale dialog or requests fine plus background location under request code 99. The activity
 * must pass the result to onRequestPermissionsResult, which starts the Bluetooth service through
 * Application once fine location is granted. hasFineLocation and isLocationEnabled are plain
 * queries. requestLocationUpdates sets up a LocationStream and returns its first five emissions.
 */
package app.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.caldetra.guvenlekal.Application
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import ae.LocationObserver
import com.patloew.rxlocation.RxLocation
import io.reactivex.Observable
import location.LocationPriority
import location2.LocationStream
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object PermissionChecker {

    @JvmStatic
    var lastPromptTime: Long = 0L


    @JvmStatic
    fun hasFineLocation(context: Context): Boolean {
        val hasFineLocationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return hasFineLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From API 28 the compat call answers directly; below it, either the network or the GPS
        // provider being on counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManagerCompat.isLocationEnabled(locationManager)
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    fun requestLocationUpdates(
        priority: Int?,
        timeoutSeconds: Long = 15,
        minDistanceMeters: Float,
        provider: RxLocation,
        locationStream: LocationStream,
    ): Observable<*> {
        val unit = TimeUnit.SECONDS
        // Passes high accuracy, 30 000 ms, and timeoutSeconds in milliseconds twice (15 000 each
        // by default).
        locationStream.setObserver(LocationObserver(
            LocationPriority.PRIORITY_HIGH_ACCURACY,
            unit.toMillis(30),
            unit.toMillis(timeoutSeconds),
            unit.toMillis(timeoutSeconds),
            waitForAccurateLocation = true
        ))

        // Completes after the fifth location, or earlier if the stream ends.
        return locationStream.getLocations().take(5)
    }

    @JvmStatic
    fun checkLocationPermission(activity: Activity): Boolean {
        // Returns true only when fine location is already granted; otherwise it starts a prompt
        // and returns false, so the caller must wait for the permission result.
        if (!hasFineLocation(activity)) {
            // Shown only when the system advises a rationale; the dialog's OK action goes to
            // DialogClickListener.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val alertBuilder = AlertDialog.Builder(activity)
                alertBuilder.setTitle(R.string.location_permission_title)
                alertBuilder.setMessage(R.string.location_permission_message)
                alertBuilder.setPositiveButton(R.string.ok, DialogClickListener(activity))
                alertBuilder.setNegativeButton(R.string.dismiss, DismissDialogListener.INSTANCE)
                alertBuilder.create().show()
            } else {
                // Background location is requested in the same call as fine location.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ),99)
            }
            return false
        }
        return true
    }

    @JvmStatic
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        when (requestCode) {
            99 -> {
                // Only the first result is checked, which is ACCESS_FINE_LOCATION in the requested
                // order; hasFineLocation then re-reads the live permission before the service is
                // started.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    if (hasFineLocation(activity)) {
                        Application.startBluetoothServiceIfPermitted(activity)
                        return true
                    }
                }
            }
        }
        // Other request codes and denials return false.
        return false
    }
}
