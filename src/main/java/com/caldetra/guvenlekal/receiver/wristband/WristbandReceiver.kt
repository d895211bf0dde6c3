/*
 * Reacts to two kinds of broadcast, and the service state saved in WristbandPreferences gates
 * both. After boot, it restarts WristbandBgService if that state is STARTED. When Bluetooth
 * changes state, it logs each transition. When Bluetooth turns off, it posts a Bluetooth-off
 * status through TemperatureRepository and, if the service is still marked STARTED, turns the
 * adapter back on five seconds later.
 */
package com.caldetra.guvenlekal.receiver.wristband

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.caldetra.guvenlekal.data.model.wristband.DeviceStatus
import com.caldetra.guvenlekal.data.model.wristband.TemperatureRepository
import com.caldetra.guvenlekal.data.prefs.WristbandPreferences
import com.caldetra.guvenlekal.service.wristband.WristbandBgService

import java.util.concurrent.Executors

import org.koin.core.context.GlobalContext

import tr.gov.saglik.hayatevesigar.R

class WristbandReceiver : BroadcastReceiver() {

    /**
     * Resolved from Koin's global container only on first access, so broadcasts that never check
     * the service state never resolve it.
     */
    private val serviceLazy: Lazy<WristbandPreferences> =
        lazy { GlobalContext.get().get<WristbandPreferences>() }

    lateinit var temperatureRepository: TemperatureRepository

    override fun onReceive(context: Context, intent: Intent) {

        if (intent.action == Intent.ACTION_BOOT_COMPLETED &&
            serviceLazy.value.getServiceState() == WristbandBgService.ServiceState.STARTED
        ) {
            try {
                val startIntent = Intent(context, WristbandBgService::class.java)
                startIntent.action = "START"

                // On API 26 and above, startForegroundService is used and onReceive returns at
                // once, skipping the repository setup below; on older versions, control falls
                // through after startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startIntent)
                    return
                } else {
                    context.startService(startIntent)
                }
            } catch (e: Exception) {
                Log.e("WristbandReceiver", "Could not start wristband service on boot", e)
            }
        }

        // Every broadcast that gets this far creates a new single-thread executor and hands it to
        // the repository getter.
        val executorService = Executors.newSingleThreadExecutor()

        temperatureRepository = TemperatureRepository.getInstance(context, executorService)

        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
            // A broadcast without EXTRA_STATE yields -1, which matches no branch, so nothing
            // happens.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                BluetoothAdapter.STATE_TURNING_ON -> {
                    Log.d("WristbandReceiver", "Bluetooh STATE_TURNING_ON")
                }
                BluetoothAdapter.STATE_ON -> {
                    Log.d("WristbandReceiver", "Bluetooh STATE_ON")

                }
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    Log.d("WristbandReceiver", "Bluetooh STATE_TURNING_OFF")

                }
                BluetoothAdapter.STATE_DISCONNECTED -> {
                    Log.d("WristbandReceiver", "Bluetooh STATE_DISCONNECTED")
                }
                BluetoothAdapter.STATE_OFF -> {
                    // Posts a DeviceStatus built from false and the localized Bluetooth-off
                    // message.
                    temperatureRepository._deviceStatus.postValue(
                        DeviceStatus(false, context.getString(R.string.wristband_bluetooth_off))
                    )
                    if (serviceLazy.value.getServiceState() == WristbandBgService.ServiceState.STARTED) {
                        // Turn Bluetooth back on after a short delay while the wristband service runs
                        Thread {
                            // Sleeping on a separate thread lets onReceive return without waiting
                            // out the delay.
                            Thread.sleep(5000)
                            BluetoothAdapter.getDefaultAdapter().enable()
                        }.start()
                    }
                }
            }
        }
    }

}
