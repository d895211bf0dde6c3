package com.caldetra.guvenlekal.ble

import com.brinerex.ap.refresh_ble_sdk.RefreshBLEPlatform
import com.caldetra.guvenlekal.Application

/**
 * The wristband SDK platform that the Application makes at start.
 */
object BleProvider {
    val platform: RefreshBLEPlatform?
        get() = Application.getInstance2().platform
}
