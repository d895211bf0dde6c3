package com.caldetra.guvenlekal.bluetoooth.server

import android.Manifest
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
import org.junit.Assert.assertNull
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

/** The contact-tracing service and the push token against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactTracingTest : StandInTest() {

    @Test
    fun newPushTokenIsRegistered() {
        val user = logIn("+905321300001")
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-13")
        waitFor("the token was not registered") { OthersRoutes.pushToken(api, user.userId)?.get("cmToken")?.asString == "token-13" }
    }

    @Test
    fun serviceStartsAfterLoginOnlyWithLocationPermission() {
        logIn("+905321300002")
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertNull(startedGattService())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(HESBluetoothGattService::class.java.name, startedGattService()?.component?.className)
    }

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
        assertEquals(1, advertiser.advertisementRequestCount)
        assertEquals(listOf(ParcelUuid(BleUuids.serviceUuid)), advertiser.lastAdvertisingData.serviceUuids)
        val server = HESBluetoothGattService::class.java.getDeclaredField("gattServer")
            .apply { isAccessible = true }.get(service) as BluetoothGattServer
        val name = server.getService(BleUuids.serviceUuid).getCharacteristic(BleUuids.characteristicNameUuid)
        val peer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(server).gattServerCallback.onCharacteristicReadRequest(peer, 1, 0, name)
        assertArrayEquals(user.userId.toByteArray(), shadowOf(server).responses.last())
    }

    /** Bluetooth on with LE advertising, location on and permitted, as on a phone that allows tracing. */
    private fun devicesReady(): BluetoothManager {
        val manager = app.getSystemService(BluetoothManager::class.java)
        shadowOf(manager.adapter).setEnabled(true)
        shadowOf(manager.adapter).setIsMultipleAdvertisementSupported(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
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
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.92; longitude = 32.85; accuracy = 5f; time = System.currentTimeMillis()
        })
        waitFor("no pulse was sent") { MapRoutes.pulses[user.userId].orEmpty().any { it.latitude == 39.92 } }
        val scanner = shadowOf(manager.adapter.bluetoothLeScanner)
        waitFor("the service does not scan for peers") {
            scanner.activeScans.any { scan -> scan.scanFilters().any { it.serviceUuid == ParcelUuid(BleUuids.serviceUuid) } }
        }
    }
}
