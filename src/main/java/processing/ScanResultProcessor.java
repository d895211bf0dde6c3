package processing;

import app.ble2.CharacteristicReadConsumer;
import app.ble2.CharacteristicReadFunction;
import app.ble2.RequestMtuFunction;

import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Works through the registry's scan results on a background thread. For each device whose name is
 * neither known nor being read, it takes scanLock, connects, asks for an MTU of 517 and reads the
 * name characteristic; CharacteristicReadConsumer stores the name (or drops the address on an
 * error) and releases the lock, so devices are read one at a time. When the pass is over,
 * isScanning is cleared so the next result list starts another pass: on the main thread, where
 * CallbackHandler sets it after subscribing, so a pass that ends at once cannot leave it set.
 */
public final class ScanResultProcessor implements Callable<Object> {
    public final Iterator<ScanResult> iterator;
    public final HESBluetoothGattService service;

    public ScanResultProcessor(Iterator<ScanResult> iterator, HESBluetoothGattService service) {
        this.iterator = iterator;
        this.service = service;
    }

    @Override
    public Object call() throws Exception {
        while (iterator.hasNext()) {
            ScanResult result = iterator.next();
            String mac = result.getBleDevice().getMacAddress();
            if (service.deviceNames.containsKey(mac) || service.pendingAddresses.contains(mac)) {
                continue;
            }
            service.scanLock.acquire();
            service.pendingAddresses.add(mac);
            Ref.ObjectRef disposable = new Ref.ObjectRef();
            Observable connection = result.getBleDevice().establishConnection(false);
            disposable.element = connection
                    .flatMapSingle((Function) RequestMtuFunction.INSTANCE)
                    .flatMapSingle((Function) CharacteristicReadFunction.INSTANCE)
                    .subscribe(new CharacteristicReadConsumer(service, result, disposable, 0),
                            new CharacteristicReadConsumer(service, result, disposable, 1));
        }
        AndroidSchedulers.mainThread().scheduleDirect(() -> service.isScanning = false);
        return Unit.INSTANCE;
    }
}
