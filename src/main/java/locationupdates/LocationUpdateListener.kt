package locationupdates

import android.location.Location

/**
 * Receives the locations of an AlarmScheduler's location updates.
 */
interface LocationUpdateListener {
    fun onLocationChanged(location: Location)
}
