/*
 * Forwards the newest fix from a location-update broadcast to SafeZoneService under the action
 * "action_location_change", with the fix in the "location" extra. The service reads these same
 * keys whichever way it is started. Older fixes in the batch are dropped.
 */
package com.caldetra.guvenlekal.valradex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import app.support.DebugLog
import com.google.android.gms.location.LocationResult
import com.caldetra.guvenlekal.valradex.services.SafeZoneService

/**
 * Receives location updates and forwards the last location to SafeZoneService
 */
class LocationChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // There is only an else branch, so every action takes the same path.
            when (intent!!.action) {
                else -> {
                    DebugLog.log("Location updates")
                    // This is null when the intent holds no location result, and then nothing is
                    // forwarded.
                    val locationResult = LocationResult.extractResult(intent);
                    if (locationResult != null) {
                        val locations = locationResult!!.locations

                        context?.let {
                            val cont = it;
                            DebugLog.log("${locations.last()}")
                            // From API 26, background service starts are restricted, so the work
                            // is queued as a job. Older devices start the service directly, which
                            // reaches its onStartCommand.
                            if (Build.VERSION.SDK_INT >= 26) {
                                JobIntentService.enqueueWork(cont, SafeZoneService::class.java, 1023, Intent(cont,SafeZoneService::class.java).apply {
                                    action = "action_location_change";
                                    putExtra("location",locations.last());
                                })
                            }else{
                                cont.startService(Intent(cont, SafeZoneService::class.java).apply {
                                    action = "action_location_change"
                                    putExtra("location", locations.last())
                                })
                            }
                        }
                    }

                }
            }
        }

    }
}
