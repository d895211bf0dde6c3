package jobs

import app.ble.scan.BleDeviceRegistry
import app.ble.scan.ExpiredScanFilter
import app.ble.scan.MacAddressMapper
import app.ble.scan.ScanResultIdentity
import app.dispatch.ActionCallback
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Runs on each scan timer tick: results older than 30 seconds are dropped, and the registry keeps
 * only the fresh ones, keyed by address.
 */
class ScanTimerConsumer(private val scanner: BleDeviceRegistry) : Consumer<Long> {
    override fun accept(tick: Long) {
        scanner.disposables.add(
            Observable.fromIterable(ArrayList<Any>(scanner.devicesByAddress.values))
                .filter { !ExpiredScanFilter.INSTANCE.test(it) }
                .toMap(MacAddressMapper.INSTANCE, ScanResultIdentity.INSTANCE)
                .subscribe(ActionCallback(scanner), Functions.ERROR_CONSUMER)
        )
    }
}
