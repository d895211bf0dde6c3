/*
 * Contract for a source of location updates as an Observable, plus a way to replace the
 * LocationObserver.
 */
package location2

import ae.LocationObserver
import android.location.Location
import io.reactivex.Observable

interface LocationStream {
    fun getLocations(): Observable<Location>
    fun setObserver(observer: LocationObserver)
}
