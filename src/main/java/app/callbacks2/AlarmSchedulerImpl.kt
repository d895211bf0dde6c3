/*
 * Delivers fused-provider location updates to a LocationUpdateListener through one
 * LocationCallback, which is kept in pending so that the same callback can later be passed to
 * removeLocationUpdates; stop does the same removal. Updates that were registered with a
 * PendingIntent are removed by cancel instead, and its failures go to a no-op listener. Requests
 * run on the main looper, so the listener is called on the main thread.
 */
package app.callbacks2

import android.app.PendingIntent
import android.content.Context
import android.os.Looper
import app.dispatch3.CallbackAdapter
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import locationupdates.LocationUpdateListener

/**
 * AlarmScheduler on the fused location provider.
 */
class AlarmSchedulerImpl(context: Context) : AlarmScheduler {
    private val client = LocationServices.getFusedLocationProviderClient(context)

    // The callback of the running updates; cleared once they are removed.
    @JvmField
    var pending: LocationCallback? = null

    override fun requestLocationUpdates(request: LocationRequest, listener: LocationUpdateListener) {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A result may carry no last location, and then the listener is not called for it.
                result.lastLocation?.let { listener.onLocationChanged(it) }
            }
        }
        pending = callback
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    override fun removeLocationUpdates() {
        // Does nothing while pending is null; after a successful removal the task hands this
        // scheduler to CallbackAdapter.
        pending?.let { client.removeLocationUpdates(it).addOnSuccessListener(CallbackAdapter(this)) }
    }

    override fun stop() {
        removeLocationUpdates()
    }

    override fun cancel(pendingIntent: PendingIntent) {
        client.removeLocationUpdates(pendingIntent).addOnFailureListener(NoOpFailureCallback.instance)
    }
}
