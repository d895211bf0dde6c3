/*
 * Reports whether a Bluetooth adapter exists and whether it is switched on. The constructor
 * accepts a null adapter, and a null adapter makes both checks return false.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;

import androidx.annotation.Nullable;

import bleshadow.javax.inject.Inject;

public class BluetoothAvailability {

    public final BluetoothAdapter bluetoothAdapter;

    @Inject
    public BluetoothAvailability(@Nullable BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    public boolean isAvailable() {
        return bluetoothAdapter != null;
    }

    public boolean isEnabled() {
        // Short-circuit evaluation means isEnabled is only called on a non-null adapter.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
}
