package app.ble2;

import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;

import java.util.Map;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Consumer;

/**
 * A consumer that handles the outcome of a characteristic read: on success it stores the read name
 * for the device's mac address. In both cases it removes the mac address from the pending
 * addresses, disposes the subscription and releases the lock.
 */
public final class CharacteristicReadConsumer implements Consumer<Object> {
    public final HESBluetoothGattService service;
    public final com.polidea.rxandroidble2.scan.ScanResult result;
    public final Ref.ObjectRef disposable;
    public final int kind;

    public CharacteristicReadConsumer(HESBluetoothGattService service, com.polidea.rxandroidble2.scan.ScanResult result, Ref.ObjectRef disposable, final int kind) {
        this.kind = kind;
        this.service = service;
        this.result = result;
        this.disposable = disposable;
    }

    @Override
    public final void accept(Object object) {
        // Kind 0 receives the bytes that were read. Every other kind receives a Throwable.
        switch (this.kind) {
            case 0: {
                // The address leaves pendingAddresses whether or not the read succeeds.
                service.pendingAddresses.remove(this.result.getBleDevice().getMacAddress());
                Map<String, String> device = this.service.deviceNames;
                String mac = result.getBleDevice().getMacAddress();
                // The name is decoded from the bytes with the charset held in kotlin.text.Charsets.UTF_8.
                String name = new String((byte[]) object, kotlin.text.Charsets.UTF_8);
                device.put(mac, name);
                io.reactivex.disposables.Disposable d = (io.reactivex.disposables.Disposable) disposable.element;
                // The subscription may not have been stored yet, so it is only disposed when
                // present.
                if (d != null) {
                    d.dispose();
                }
                // scanLock is released in both branches, so a failed read does not leave it held.
                service.scanLock.release();
                break;
            }
            default: {
                Throwable throwable = (Throwable) object;
                service.pendingAddresses.remove(this.result.getBleDevice().getMacAddress());
                io.reactivex.disposables.Disposable d = (io.reactivex.disposables.Disposable) disposable.element;
                if (d != null) {
                    d.dispose();
                }
                service.scanLock.release();
            }
        }
    }
}
