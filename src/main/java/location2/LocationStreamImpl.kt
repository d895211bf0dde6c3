package location2

import ae.LocationObserver
import ae.LocationProvider
import ae.ObservableLocationProvider
import ah.k0_2
import ah.r0_2
import android.location.Location
import java.util.concurrent.atomic.AtomicReference
import ng.Observable
import tg.b_2

class LocationStreamImpl(
    @JvmField val locationProvider: LocationProvider,
    @JvmField val scheduler: LocationProvider,
    @JvmField var observer: LocationObserver
) : LocationStream {

    // Location updates with an error fallback, replaying the latest location to new subscribers
    @JvmField
    val locations: Observable<Location>

    init {
        // The provider must be an ObservableLocationProvider, or this cast throws. The stream is
        // built once with the observer held at construction time.
        val source = (locationProvider as ObservableLocationProvider).observeLocations(observer)
        val withFallback = k0_2(source, FallbackRiskFunction(this), false)
        b_2.a(1, "bufferSize")
        val bufferFactory = r0_2.f_2<Location>(1)
        val current = AtomicReference<Any?>()
        val replaySource = r0_2.h_2(current, bufferFactory)
        locations = r0_2(replaySource, withFallback, current, bufferFactory).H()
    }

    override fun getLocations(): Observable<Location> = locations

    /**
     * Only reassigns the field. The stream built in init keeps the observer it was given then.
     */
    override fun setObserver(observer: LocationObserver) {
        this.observer = observer
    }
}
