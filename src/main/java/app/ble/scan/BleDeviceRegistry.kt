package app.ble.scan

import app.ble.model.BluetoothDeviceResult
import java.util.concurrent.ConcurrentHashMap

class BleDeviceRegistry(
    val bleClient: com.polidea.rxandroidble2.e_2,
) {
    val devicesSubject: mh.b_2<List<BluetoothDeviceResult>> = mh.b_2()
    val scanningSubject: mh.b_2<Boolean> = mh.b_2()

    val disposables = pg.b_2()
    /**
     * Keyed by address, so a device seen again replaces its earlier entry.
     */
    var devicesByAddress: ConcurrentHashMap<String, BluetoothDeviceResult> = ConcurrentHashMap()
}
