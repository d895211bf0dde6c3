/*
 * Runs the wristband background service against a simulated nearby wristband and checks what it
 * publishes. It checks the live temperature, battery and connection state in
 * TemperatureRepository, an alarm notification once a reading rises past the threshold, and
 * history readings uploaded with the phone's position. The band's MAC is saved in the preferences
 * before the service starts. Location is enabled and simulated first, so uploads can carry
 * coordinates. A second test drives the boot receiver, which starts the service only when the
 * saved state is STARTED.
 */
package com.caldetra.guvenlekal.service.wristband

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.support.FakeWristband
import app.support.StandInTest
import com.caldetra.guvenlekal.data.model.wristband.TemperatureRepository
import com.caldetra.guvenlekal.data.prefs.WristbandPreferences
import com.caldetra.guvenlekal.receiver.wristband.WristbandReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.WristbandRoutes
import java.util.concurrent.Executors

/** The wristband service with a wristband nearby, against the main-API stand-in; the boot receiver. */
@RunWith(RobolectricTestRunner::class)
class WristbandServiceTest : StandInTest() {

    private var wristband: FakeWristband? = null
    /**
     * Looked up in Koin's global context on each access, so it is whatever instance the app
     * registered.
     */
    private val preferences get() = GlobalContext.get().get<WristbandPreferences>()

    @After
    fun wristbandAway() {
        wristband?.away()
    }

    @Test
    fun startedServiceConnectsTheWristbandAndAlarmsAboveTheThreshold() {
        val user = logIn("+905321400001")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.getSystemService(LocationManager::class.java).let {
            shadowOf(it).setLocationEnabled(true)
            shadowOf(it).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.92; longitude = 32.85 })
        }
        val band = FakeWristband(temperature = 36.6f, battery = 77, history = listOf(36.5f, 37.1f)).nearby().also { wristband = it }
        preferences.setRecentWristbandMAC(band.mac) // as pairing leaves it
        // The START action is the same one the boot receiver sends, as the second test asserts.
        Robolectric.buildService(WristbandBgService::class.java, Intent().setAction("START")).create().startCommand(0, 1)
        val temperatures = TemperatureRepository.getInstance(app, Executors.newSingleThreadExecutor())

        // A missing value counts as 0.0 and fails the check, while 36.6f passes within 0.01.
        waitFor("no live temperature") { Math.abs((temperatures.lastTemperatureValue.value ?: 0.0) - 36.6) < 0.01 }
        assertEquals(77, temperatures.deviceBattery.value)
        assertEquals(true, temperatures.deviceStatus.value?.isConnected)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // No notification under id 10 exists yet, because 36.6 is below the alarm level.
        assertNull(notifications.getNotification(10))

        // Raising the band's reading to 38.2 must post notification 10 with "38.2" as its text.
        band.temperature = 38.2f
        waitFor("no alarm above 37.8") { notifications.getNotification(10) != null }
        assertEquals("38.2", notifications.getNotification(10).extras.getString("android.text"))
        val queue = temperatures.historyQueue.value!!
        // The copy is taken while holding the queue's monitor. Each reading is rounded to one
        // decimal, so 38.2f, stored as about 38.2000008, compares as 38.2.
        val received = synchronized(queue) { queue.map { Math.round(it.temperature * 10) / 10.0 } }
        // Consecutive repeats are dropped, so [36.6, 36.6, 38.2] becomes [36.6, 38.2], and only
        // new readings in their order remain.
        assertEquals(listOf(36.6, 38.2), received.filterIndexed { i, t -> i == 0 || t != received[i - 1] }) // each reading, in order

        waitFor("history not uploaded") { WristbandRoutes.readings[user.userId].orEmpty().count { it.fromHistory } >= 2 }
        // Only the first two history uploads are compared, so repeated uploads later on do not
        // affect the result.
        val history = WristbandRoutes.readings.getValue(user.userId).filter { it.fromHistory }.take(2)
        assertEquals(listOf(36.5, 37.1), history.map { Math.round(it.data.temperature * 10) / 10.0 })
        assertEquals(band.mac, history[0].data.macAddress)
        // The latitude comes from the location simulated at the start, to within 0.001.
        assertEquals(39.92, history[0].data.latitude, 0.001)
    }

    @Test
    fun bootRestartsTheServiceOnlyWhenItWasLastStarted() {
        // With STOPPED saved, the boot broadcast must start nothing.
        preferences.setServiceState(WristbandBgService.ServiceState.STOPPED)
        WristbandReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)

        preferences.setServiceState(WristbandBgService.ServiceState.STARTED)
        WristbandReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // With STARTED saved, the receiver must start WristbandBgService with the START action.
        val started = shadowOf(app).nextStartedService
        assertEquals(WristbandBgService::class.java.name, started.component?.className)
        assertEquals("START", started.action)
    }
}
