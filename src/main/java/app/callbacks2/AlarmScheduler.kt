package app.callbacks2

import android.app.PendingIntent
import com.google.android.gms.location.LocationRequest
import locationupdates.LocationUpdateListener

/**
 * Location updates of the venue check-in: to a listener while the scanner is open, to a
 * PendingIntent while the safe zone is watched.
 */
interface AlarmScheduler {
    fun requestLocationUpdates(request: LocationRequest, listener: LocationUpdateListener)
    fun removeLocationUpdates()
    fun stop()
    fun cancel(pendingIntent: PendingIntent)
}
