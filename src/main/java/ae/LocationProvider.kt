package ae

import android.location.Location
import io.reactivex.Observable

/**
 * A source of device locations for the request the observer describes.
 */
interface LocationProvider {
    fun fetch(observer: LocationObserver): Observable<Location>
}
