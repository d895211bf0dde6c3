/*
 * Drives the Bluetooth contact-tracing service and push-token registration under Robolectric, with
 * the shadowed Bluetooth adapter, package manager, location manager and alarm manager acting as
 * the phone. Each test logs in with its own phone number. It then either builds
 * HESBluetoothGattService directly or lets HomeActivity start it, and checks the effects through
 * the shadows or through the routes objects that record what reached the API. The tests that scan
 * call devicesReady before building the service, so the service starts with an enabled adapter and
 * location switched on and permitted. Results that arrive on other threads are awaited by polling
 * with waitFor.
 */
package com.caldetra.guvenlekal.bluetoooth.server

import android.Manifest
import android.app.AlarmManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.ParcelUuid
import app.support.StandInTest
import com.caldetra.guvenlekal.service.MessagingService
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import id.BleUuids
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import standin.MapRoutes
import standin.OthersRoutes
import android.location.Location
import android.location.LocationManager
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.widget.TextView
import com.caldetra.guvenlekal.ui.activity.BleSummaryActivity
import standin.BluetoothRoutes
import tr.gov.saglik.hayatevesigar.R
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The contact-tracing service and the push token against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactTracingTest : StandInTest() {

    @Test
    fun newPushTokenIsRegistered() {
        val user = logIn("+905321300001")
        // The service is created by Robolectric and onNewToken is called directly, instead of
        // waiting for a token to arrive.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-13")
        // Registration finishes off the test thread, so this user's token record is polled until
        // its cmToken field holds the new value.
        waitFor("the token was not registered") { OthersRoutes.pushToken(api, user.userId)?.get("cmToken")?.asString == "token-13" }
    }

    @Test
    fun serviceStartsAfterLoginOnlyWithLocationPermission() {
        logIn("+905321300002")
        // With fine location denied, setting up HomeActivity must not start the GATT service.
        // Granting it and setting up a second activity must start it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // startedGattService drains the shadow's queue of started services, so this check also
        // clears earlier entries and the later call sees only what the second activity started.
        assertNull(startedGattService())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(HESBluetoothGattService::class.java.name, startedGattService()?.component?.className)
    }

    /**
     * generateSequence stops when nextStartedService returns null, and firstOrNull consumes every
     * entry it passes, so each matching intent is returned once and never again.
     */
    private fun startedGattService() = generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.className == HESBluetoothGattService::class.java.name }

    @Test
    fun advertisesAndServesTheUserId() {
        val user = logIn("+905321300003")
        val manager = app.getSystemService(BluetoothManager::class.java)
        shadowOf(manager.adapter).setEnabled(true)
        shadowOf(manager.adapter).setIsMultipleAdvertisementSupported(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val service = Robolectric.buildService(HESBluetoothGattService::class.java).create().get()

        val advertiser = shadowOf(manager.adapter.bluetoothLeAdvertiser)
        // Creating the service must issue exactly one advertisement request, and its data must
        // list the service UUID alone.
        assertEquals(1, advertiser.advertisementRequestCount)
        assertEquals(listOf(ParcelUuid(BleUuids.serviceUuid)), advertiser.lastAdvertisingData.serviceUuids)
        // gattServer is private and is read by reflection, so renaming that field breaks this test
        // and the next one.
        val server = HESBluetoothGattService::class.java.getDeclaredField("gattServer")
            .apply { isAccessible = true }.get(service) as BluetoothGattServer
        val name = server.getService(BleUuids.serviceUuid).getCharacteristic(BleUuids.characteristicNameUuid)
        val peer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        // A peer's read of the name characteristic at offset 0 goes straight into the server
        // callback. The last response sent must be the logged-in user's id as bytes.
        shadowOf(server).gattServerCallback.onCharacteristicReadRequest(peer, 1, 0, name)
        assertArrayEquals(user.userId.toByteArray(), shadowOf(server).responses.last())
    }

    @Test
    fun aPeerThatConnectsStaysConnectedToReadTheUserId() {
        logIn("+905321300007")
        devicesReady()
        val service = Robolectric.buildService(HESBluetoothGattService::class.java).create().get()
        val server = HESBluetoothGattService::class.java.getDeclaredField("gattServer")
            .apply { isAccessible = true }.get(service) as BluetoothGattServer
        val peer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:88")
        // A peer that connects must not have its connection cancelled by the server, or it could
        // not go on to read the id.
        shadowOf(server).notifyConnection(peer)
        assertFalse(shadowOf(server).isConnectionCancelled(peer))
    }

    @Test
    fun destroyedServiceSchedulesItsRestart() {
        logIn("+905321300006")
        // The service goes through create() then destroy(), and onDestroy must leave an alarm
        // behind.
        Robolectric.buildService(HESBluetoothGattService::class.java).create().destroy()
        // The alarm's operation is a PendingIntent, and its saved intent must name the same
        // service.
        val restart = shadowOf(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm?.operation)
        assertEquals(HESBluetoothGattService::class.java.name, restart.savedIntent.component?.className)
        // Android 12 and newer refuse a PendingIntent without a mutability flag (this host does not check it).
        assertTrue(restart.isImmutable)
    }

    @Test
    fun twoPeersAreReadUploadedAndCountedOneAfterTheOther() {
        val user = logIn("+905321300005")
        val manager = devicesReady()
        Robolectric.buildService(HESBluetoothGattService::class.java).create().startCommand(0, 1)
        val scanner = shadowOf(manager.adapter.bluetoothLeScanner)
        // Scanning starts asynchronously after startCommand, so the active scans are polled.
        waitFor("the service does not scan for peers") { scanner.activeScans.isNotEmpty() }
        // A peer's advertisement: its service UUID (LSB first), heard at -63 dBm (about 0.35 m).
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(BleUuids.serviceUuid.leastSignificantBits).putLong(BleUuids.serviceUuid.mostSignificantBits).array()
        // parseFromBytes is static and is called by reflection with a null receiver. The uuid
        // array holds the least significant half first and both halves little-endian, so the
        // UUID's last byte comes first.
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, byteArrayOf(17, 7) + uuid) as ScanRecord
        // The second peer comes into range once the first is known: a later pass has to read it too.
        for ((address, id) in listOf("00:11:22:33:44:66" to "peer-13", "00:11:22:33:44:77" to "peer-14")) {
            // The peer as the stack hands it out: the adapter's device for its address, whose GATT connects and offers the id.
            val peer = manager.adapter.getRemoteDevice(address)
            // When the service connects GATT to this device, the interceptor gives the new gatt
            // one primary service whose readable name characteristic holds this peer's id.
            shadowOf(peer).setGattConnectionInterceptor { gatt ->
                shadowOf(gatt).addDiscoverableService(BluetoothGattService(BleUuids.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                    addCharacteristic(BluetoothGattCharacteristic(BleUuids.characteristicNameUuid,
                        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ).apply { setValue(id) })
                })
                // The connection change is reported from a separate daemon thread, so the
                // interceptor returns without waiting for the callback and that thread cannot keep
                // the JVM alive.
                Thread { shadowOf(peer).simulateGattConnectionChange(0, 2) }.apply { isDaemon = true }.start()
            }
            // The scanner hears the peer again and again; once its id is read, the next sighting is stored and uploaded.
            waitFor("$id's contact was not uploaded") {
                // Each poll gives a fresh sighting, timestamped now, to the callback of the most
                // recently started scan.
                scanner.activeScans.last().scanCallback()!!.onScanResult(1, ScanResult(peer, record, -63, System.nanoTime()))
                // The contact counts only once it is uploaded under this peer's id with a distance
                // under 1 m, which the -63 dBm signal yields.
                BluetoothRoutes.contacts[user.userId].orEmpty().any { it.deviceId == id && it.distance < 1.0 }
            }
        }
        val summary = Robolectric.buildActivity(BleSummaryActivity::class.java).setup().get()
        // The summary screen must count both uploaded contacts, and the check passes once the
        // count text contains "2".
        waitFor("the contacts are not counted") { summary.findViewById<TextView>(R.id.valraDexCount)?.text?.contains("2") == true }
    }

    /** Bluetooth on with LE advertising, location on and permitted, as on a phone that allows tracing. */
    private fun devicesReady(): BluetoothManager {
        val manager = app.getSystemService(BluetoothManager::class.java)
        shadowOf(manager.adapter).setEnabled(true)
        shadowOf(manager.adapter).setIsMultipleAdvertisementSupported(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // Background location and the scan, connect and advertise permissions are granted along
        // with fine and coarse location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        return manager
    }

    @Test
    fun serviceSendsPulsesAndScansForPeers() {
        val user = logIn("+905321300004")
        val manager = devicesReady()
        Robolectric.buildService(HESBluetoothGattService::class.java).create().startCommand(0, 1)
        // Pulses are at most one per five seconds since boot; a phone has been up longer than that.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        // This fix, with 5 m accuracy and the current time, is what the pulse check below finds by
        // its latitude.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.92; longitude = 32.85; accuracy = 5f; time = System.currentTimeMillis()
        })
        waitFor("no pulse was sent") { MapRoutes.pulses[user.userId].orEmpty().any { it.latitude == 39.92 } }
        val scanner = shadowOf(manager.adapter.bluetoothLeScanner)
        waitFor("the service does not scan for peers") {
            // The service is expected to scan with a filter on its own service UUID, so only
            // phones advertising that UUID are reported.
            scanner.activeScans.any { scan -> scan.scanFilters().any { it.serviceUuid == ParcelUuid(BleUuids.serviceUuid) } }
        }
    }
}
