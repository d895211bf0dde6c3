package app.core.common.util.location.callback

import android.location.Location

/**
 * Receives the result of one location request.
 */
interface LocationCallback {
    fun onLocation(location: Location)

    fun onError(message: String?)
}
