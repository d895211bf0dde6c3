/*
 * Callable that walks b's services in iteration order and returns the first characteristic
 * matching UUID a, so when two services share that UUID the earlier one wins; with no match, or no
 * services at all, it throws BleCharacteristicNotFoundException carrying the UUID.
 */
package com.polidea.rxandroidble2;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;

import java.util.UUID;
import java.util.concurrent.Callable;

public class CharacteristicFinder implements Callable {

    public final RxBleDeviceServices b;
    public final UUID a;

    public CharacteristicFinder(RxBleDeviceServices services, UUID uuid) {
        this.b = services;
        this.a = uuid;
    }

    @Override
    public Object call() throws Exception {
        for (BluetoothGattService service : b.bluetoothGattServices) {
            BluetoothGattCharacteristic ch = service.getCharacteristic(a);
            if (ch != null) {
                return ch;
            }
        }

        throw new BleCharacteristicNotFoundException(a);
    }
}
