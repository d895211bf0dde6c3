/*
 * Builds one shared location stream at construction: the provider's observable, created with the
 * observer passed in, falls back through FallbackRiskFunction on error and is replayed with a
 * buffer of one under refCount. getLocations returns that same Observable each time. setObserver
 * only replaces the field; observeLocations has already been called with the constructor's
 * observer.
 */
package location2

import ae.LocationObserver
import ae.LocationProvider
import ae.ObservableLocationProvider
import android.location.Location
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableOnErrorNext
import io.reactivex.internal.operators.observable.ObservableReplay

class LocationStreamImpl(
    @JvmField val locationProvider: LocationProvider,
    @JvmField val scheduler: LocationProvider,
    @JvmField var observer: LocationObserver
) : LocationStream {

    // Location updates with an error fallback, replaying the latest location to new subscribers
    @JvmField
    val locations: Observable<Location>

    init {
        // The cast throws ClassCastException unless the provider is an ObservableLocationProvider.
        val source = (locationProvider as ObservableLocationProvider).observeLocations(observer)
        // The false flag makes the fallback handle any Throwable, not only Exceptions; once the
        // fallback takes over, the original source is not resubscribed.
        val withFallback = ObservableOnErrorNext(source, FallbackRiskFunction(this) as Function<Throwable, ObservableSource<Location>>, false)
        ObjectHelper.verifyPositive(1, "bufferSize")
        // A replay buffer of 1 gives each new subscriber the latest location at once; refCount
        // subscribes upstream on the first subscriber and disconnects when the last one leaves.
        locations = ObservableReplay.create(withFallback, 1).refCount()
    }

    override fun getLocations(): Observable<Location> = locations

    override fun setObserver(observer: LocationObserver) {
        this.observer = observer
    }
}
