package app.support

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.brinerex.ap.refresh_ble_sdk.BluetoothDeviceManager
import com.brinerex.ap.refresh_ble_sdk.UUID_Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A wristband thermometer near the phone, over Robolectric's Bluetooth shadows. It advertises its
 * name to the running LE scans; its GATT offers the wristband service (write, notify and history
 * characteristics) and answers the commands written to it in the device's own 0x55 0x00 frames:
 * the connect request (connected, idle), the clock, the battery and work-state queries, the
 * sampling start (then a real-time [temperature] on channel 1 every second) and the history query
 * (the [history] readings, taken a minute apart up to the device's clock, on the history
 * characteristic). Shared by the wristband tests and the start command's `wristband` step.
 */
class FakeWristband(
    val mac: String = "C0:14:00:00:00:01",
    val name: String = "R-TMP04_P04W",
    @Volatile var temperature: Float = 36.6f,
    @Volatile var battery: Int = 80,
    val history: List<Float> = listOf(36.5f, 36.9f),
) {
    private val device = Executors.newSingleThreadScheduledExecutor { Thread(it, "wristband $mac").apply { isDaemon = true } }
    @Volatile private var sampling = false
    @Volatile private var clockOffset = 0L
    @Volatile private var nearby = false

    /** Commands the phone wrote, as the device received them. */
    val received: MutableList<ByteArray> = java.util.concurrent.CopyOnWriteArrayList()

    /** The adapters of the phone: the app's, and the one the wristband SDK connects through (kept from its first start). */
    private fun adapters(): List<BluetoothAdapter> = listOfNotNull(
        RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter,
        runCatching { BluetoothDeviceManager.getInstance().bluetoothAdapter }.getOrNull(),
    ).distinct()

    /** Bluetooth is on, and the wristband is in range: it advertises every half second and accepts connections. */
    fun nearby(): FakeWristband {
        nearby = true
        for (adapter in adapters()) {
            shadowOf(adapter).setEnabled(true)
            val remote = adapter.getRemoteDevice(mac)
            shadowOf(remote).setName(name)
            shadowOf(remote).setGattConnectionInterceptor { gatt -> accept(gatt) }
        }
        device.scheduleWithFixedDelay({ if (nearby) advertise() }, 0, 500, TimeUnit.MILLISECONDS)
        return this
    }

    /** The wristband leaves: no more advertising or readings. */
    fun away() {
        nearby = false
        sampling = false
    }

    private fun advertise() {
        val nameBytes = name.toByteArray()
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, byteArrayOf((nameBytes.size + 1).toByte(), 9) + nameBytes) as ScanRecord
        for (adapter in adapters()) {
            val scanner = adapter.bluetoothLeScanner ?: continue
            shadowOf(scanner).activeScans.forEach {
                it.scanCallback()?.onScanResult(1, ScanResult(adapter.getRemoteDevice(mac), record, -55, System.nanoTime()))
            }
        }
    }

    private fun accept(gatt: BluetoothGatt) {
        val service = BluetoothGattService(UUID_Config.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val write = BluetoothGattCharacteristic(UUID_Config.UUID_NOTIFY_WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val notify = notifying(UUID_Config.UUID_NOTIFY)
        val his = notifying(UUID_Config.UUID_NOTIFY_HIS)
        listOf(write, notify, his).forEach { service.addCharacteristic(it) }
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        shadow.allowCharacteristicNotification(his)
        val phone = shadow.gattCallback
        // The stack hands each write to the device, then tells the phone it was written.
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = phone.onConnectionStateChange(g, status, state)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = phone.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = phone.onDescriptorWrite(g, d, status)
            override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = phone.onReadRemoteRssi(g, rssi, status)
            @Deprecated("the SDK's form") override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) = phone.onCharacteristicChanged(g, c)
            @Deprecated("the SDK's form") override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val command = c.value.clone()
                device.execute { answer(command, gatt, notify, his) }
                phone.onCharacteristicWrite(g, c, status)
            }
        })
        // The link comes up on the stack's thread, as the connection answer of a device in range.
        if (nearby) device.schedule({ shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, 2) }, 100, TimeUnit.MILLISECONDS)
    }

    private fun answer(command: ByteArray, gatt: BluetoothGatt, notify: BluetoothGattCharacteristic, his: BluetoothGattCharacteristic) {
        if (!nearby || command.size < 4 || command[0] != 0x55.toByte() || command[1] != 0.toByte()) return
        received.add(command)
        val family = command[2].toInt()
        val action = command[3].toInt()
        fun send(c: BluetoothGattCharacteristic, frame: ByteArray) {
            c.value = frame
            @Suppress("DEPRECATION") shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, c)
        }
        when {
            family == 9 && action == 1 -> send(notify, frame(9, 3))
            family == 2 && action == 1 && command.size >= 12 -> {
                val clock = Calendar.getInstance().apply { set(2000 + command[6], command[7] - 1, command[8].toInt(), command[9].toInt(), command[10].toInt(), command[11].toInt()) }
                clockOffset = clock.timeInMillis - System.currentTimeMillis()
                send(notify, frame(2, 1))
            }
            family == 2 && action == 2 -> {
                send(notify, frame(2, 2))
                if (!sampling) {
                    sampling = true
                    device.scheduleWithFixedDelay({ if (sampling && nearby) send(notify, realTime(temperature)) }, 300, 1000, TimeUnit.MILLISECONDS)
                }
            }
            family == 2 && action == 3 -> { sampling = false; send(notify, frame(2, 3)) }
            family == 2 -> send(notify, frame(2, action))
            family == 3 && action == 1 -> send(notify, frame(3, 1, battery.toByte(), 0))
            family == 3 && action == 3 -> send(notify, frame(3, 3, *ByteArray(12), if (sampling) 0x01 else 0x00))
            family == 10 && action == 2 && history.isNotEmpty() -> historyFrame().toList().chunked(20).forEach { send(his, it.toByteArray()) }
        }
    }

    /** A frame of the protocol: 55 00, family, action, payload length (2 bytes, little-endian), payload, checksum. */
    private fun frame(family: Int, action: Int, vararg payload: Byte): ByteArray =
        byteArrayOf(0x55, 0, family.toByte(), action.toByte(), payload.size.toByte(), (payload.size shr 8).toByte()) + payload +
            byteArrayOf(payload.fold(0) { sum, b -> sum + b }.toByte())

    /** A reading of channel 1: the channel at 12, the value as a little-endian float at 14..17. */
    private fun realTime(value: Float): ByteArray {
        val payload = ByteArray(12)
        payload[6] = 1
        val bits = java.lang.Float.floatToIntBits(value)
        for (i in 0 until 4) payload[8 + i] = (bits shr (8 * i)).toByte()
        return frame(10, 1, *payload)
    }

    /** History of type 2: the ids at 10, 14, 18, 22, then a 12-byte record (time, float at +8) from 30 per reading. */
    private fun historyFrame(): ByteArray {
        val payload = ByteArray(24 + 12 * history.size)
        payload[4] = 1 // test id
        val now = System.currentTimeMillis() + clockOffset
        history.forEachIndexed { i, value ->
            val at = 24 + 12 * i
            val time = Calendar.getInstance().apply { timeInMillis = now - (history.size - i) * 60_000L }
            byteArrayOf((time.get(Calendar.YEAR) % 100).toByte(), (time.get(Calendar.MONTH) + 1).toByte(), time.get(Calendar.DAY_OF_MONTH).toByte(),
                time.get(Calendar.HOUR_OF_DAY).toByte(), time.get(Calendar.MINUTE).toByte(), time.get(Calendar.SECOND).toByte()).copyInto(payload, at)
            val bits = java.lang.Float.floatToIntBits(value)
            for (b in 0 until 4) payload[at + 8 + b] = (bits shr (8 * b)).toByte()
        }
        return frame(10, 2, *payload)
    }

    private fun notifying(uuid: UUID) = BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
    }
}
