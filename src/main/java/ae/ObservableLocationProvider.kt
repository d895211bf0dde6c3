/*
 * Turns the fused location client's callback API into an RxJava Observable of Location.
 * observeLocations builds a LocationRequest from a LocationObserver inside Observable.create, so
 * each subscription registers its own callback. The stream never completes or fails on its own and
 * ends only when disposed. fetch reuses it for a single fix by limiting both the request and the
 * stream to one update.
 */
package ae

import android.location.Location
import android.os.Looper
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import io.reactivex.Observable

/**
 * Location updates from the fused location client. Updates are requested when the stream is
 * subscribed and removed when it is disposed.
 */
class ObservableLocationProvider(private val client: FusedLocationProviderClient) : LocationProvider {

    fun observeLocations(observer: LocationObserver): Observable<Location> =
        Observable.create { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // One result can carry several locations, for example when maxWaitTime batches
                    // them, and each is emitted in order.
                    locationResult.locations.forEach { emitter.onNext(it) }
                }
            }
            val request = LocationRequest.create()
                .setPriority(
                    when (observer.priority) {
                        location.LocationPriority.PRIORITY_HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                        location.LocationPriority.PRIORITY_BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                        location.LocationPriority.PRIORITY_LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
                        location.LocationPriority.PRIORITY_NO_POWER -> LocationRequest.PRIORITY_NO_POWER
                    }
                )
                .setInterval(observer.interval)
                .setFastestInterval(observer.fastestInterval)
                .setMaxWaitTime(observer.maxWaitTime)
                .setSmallestDisplacement(observer.smallestDisplacement)
            if (observer.numUpdates > 0) request.setNumUpdates(observer.numUpdates)
            // Callbacks arrive on the main looper, so locations are emitted on the main thread
            // whatever scheduler subscribes.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            // Runs on disposal, including when take(1) in fetch completes after the first fix.
            emitter.setCancellable { client.removeLocationUpdates(callback) }
        }

    /**
     * One fix for the request.
     */
    override fun fetch(observer: LocationObserver): Observable<Location> =
        observeLocations(observer.copy(numUpdates = 1)).take(1)
}
