/*
 * Adapts the platform AdvertiseCallback to an AdvertiseListener: each start outcome is passed on
 * unchanged, the error code on failure and the settings in effect on success.
 */
package app.ble2

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import androidx.annotation.RequiresApi

@RequiresApi
class AdvertiseResultCallback(private val listener: AdvertiseListener) : AdvertiseCallback() {

    override fun onStartFailure(errorCode: Int) {
        super.onStartFailure(errorCode)
        listener.onAdvertiseFailed(errorCode)
    }

    override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
        super.onStartSuccess(settingsInEffect)
        listener.onAdvertiseStarted(settingsInEffect)
    }
}
