package app.core.common.util.location

import app.core.common.util.location.callback.LocationCallback

/**
 * Asks once for the device's location.
 */
interface LocationClient {
    fun requestLocation(callback: LocationCallback)
}
