/*
 * Reads and writes two keys in the private "wristband" SharedPreferences file.
 */
package com.caldetra.guvenlekal.data.prefs

import android.content.Context
import com.caldetra.guvenlekal.service.wristband.WristbandBgService

/**
 * Keeps the wristband service's last state and the last paired wristband's MAC address.
 */
class WristbandPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("wristband", Context.MODE_PRIVATE)

    /**
     * With nothing stored this reads STOPPED; a stored name that is not an enum value makes
     * valueOf throw.
     */
    fun getServiceState(): WristbandBgService.ServiceState =
        WristbandBgService.ServiceState.valueOf(
            preferences.getString("service_state", null) ?: WristbandBgService.ServiceState.STOPPED.name
        )

    fun setServiceState(state: WristbandBgService.ServiceState) {
        // apply makes the value visible to this process at once and writes it to disk later.
        preferences.edit().putString("service_state", state.name).apply()
    }

    /**
     * Null until a MAC has been saved.
     */
    fun getRecentWristbandMAC(): String? = preferences.getString("recent_wristband_mac", null)

    fun setRecentWristbandMAC(mac: String) {
        preferences.edit().putString("recent_wristband_mac", mac).apply()
    }
}
