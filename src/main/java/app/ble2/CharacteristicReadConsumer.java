package app.ble2;

import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;

import java.util.Map;

import qi.o_2;

import app.rx.functions.f_2;

/**
 * A consumer that handles the outcome of a characteristic read: on success it stores the read name
 * for the device's mac address. In both cases it removes the mac address from the pending
 * addresses, disposes the subscription and releases the lock.
 */
public final class CharacteristicReadConsumer implements f_2 {
    public final HESBluetoothGattService service;
    public final gc.c_2 result;
    public final o_2 disposable;
    public final int kind;

    public CharacteristicReadConsumer(HESBluetoothGattService service, gc.c_2 result, o_2 disposable, final int kind) {
        this.kind = kind;
        this.service = service;
        this.result = result;
        this.disposable = disposable;
    }

    @Override
    public final void f(Object object) {
        // Kind 0 receives the bytes that were read. Every other kind receives a Throwable.
        switch (this.kind) {
            case 0: {
                // The address leaves pendingAddresses whether or not the read succeeds.
                service.pendingAddresses.remove(this.result.a.c());
                Map<String, String> device = this.service.deviceNames;
                String mac = ((gc.c_2) result).a.c();
                // The name is decoded from the bytes with the charset held in xi.b_2.b.
                String name = new String((byte[]) object, xi.b_2.b);
                device.put(mac, name);
                pg.c_2 d = (pg.c_2) disposable.a;
                // The subscription may not have been stored yet, so it is only disposed when
                // present.
                if (d != null) {
                    d.e();
                }
                // scanLock is released in both branches, so a failed read does not leave it held.
                service.scanLock.release();
                break;
            }
            default: {
                Throwable throwable = (Throwable) object;
                service.pendingAddresses.remove(this.result.a.c());
                pg.c_2 d = (pg.c_2) disposable.a;
                if (d != null) {
                    d.e();
                }
                service.scanLock.release();
            }
        }
    }
}
