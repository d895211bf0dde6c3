/*
 * Reacts to any broadcast it receives. When fine location is granted, it turns Bluetooth on if it
 * is off and then asks Application to start the Bluetooth service. Without that permission it only
 * logs.
 */
package com.caldetra.guvenlekal.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.caldetra.guvenlekal.Application
import app.helper.PermissionChecker

class ServiceStateUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("Receiver", "HESBroadcastReceiver")
        if (PermissionChecker.hasFineLocation(context)) {
            // Switch Bluetooth back on if it has been turned off
            val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // getDefaultAdapter returns null on a device with no Bluetooth, and the service start
            // below still runs in that case.
            if (adapter != null) {
                if (adapter.isEnabled.not()) {
                    adapter.enable()
                }
            }
            Application.startBluetoothServiceIfPermitted(context)
        }
    }
}
