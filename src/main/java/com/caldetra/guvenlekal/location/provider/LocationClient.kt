package com.caldetra.guvenlekal.location.provider

import android.content.Context
import android.location.Location
import app.core.common.util.location.LocationClientFactory
import app.core.common.util.location.callback.LocationCallback
import com.caldetra.guvenlekal.location.provider.listener.LocationResultListener
import app.core.common.util.location.LocationClient as DeviceLocationClient

/**
 * The app's one-shot location client ([provider]) for a screen.
 */
class LocationClient(context: Context) {
    val provider: DeviceLocationClient = LocationClientFactory(context).client
}

/** Asks the client once for the device's location; the listener gets the fix or the failure. */
fun DeviceLocationClient.fetchLocation(listener: LocationResultListener) = requestLocation(object : LocationCallback {
    override fun onLocation(location: Location) = listener.onSuccess(location)

    override fun onError(message: String?) = listener.onFailure(message)
})
