/*
 * Holds shared BLE scan state and has no behavior of its own. It keeps a scanning client, subjects
 * that replay the latest device list and scanning flag to new subscribers, a disposable container,
 * and a concurrent map of results keyed by address.
 */
package app.ble.scan

import com.polidea.rxandroidble2.scan.ScanResult as BluetoothDeviceResult
import java.util.concurrent.ConcurrentHashMap

class BleDeviceRegistry(
    val bleClient: com.polidea.rxandroidble2.RxBleClient,
) {
    @JvmField
    val devicesSubject: io.reactivex.subjects.BehaviorSubject<List<BluetoothDeviceResult>> = io.reactivex.subjects.BehaviorSubject.create()
    @JvmField
    val scanningSubject: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.create()

    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    var devicesByAddress: ConcurrentHashMap<String, BluetoothDeviceResult> = ConcurrentHashMap()
}
