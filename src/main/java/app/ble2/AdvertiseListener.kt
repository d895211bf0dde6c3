/*
 * Reports whether starting BLE advertising failed, with code, or succeeded.
 */
package app.ble2

import android.bluetooth.le.AdvertiseSettings

interface AdvertiseListener {

    fun onAdvertiseFailed(errorCode: Int)

    fun onAdvertiseStarted(settings: AdvertiseSettings)
}
