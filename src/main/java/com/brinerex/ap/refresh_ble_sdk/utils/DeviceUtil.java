/*
 * Tells whether the GPS location provider is on, using the SDK's stored context.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.content.Context;
import android.location.LocationManager;

public class DeviceUtil {

    public static boolean isGPSOpen() {
        LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing location service gives false instead of an exception.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
