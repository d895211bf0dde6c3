package com.brinerex.ap.refresh_ble_sdk;

import android.bluetooth.BluetoothGattService;

/**
 * Callback for the BLE connection steps of a device, by MAC.
 */
public interface OnDeviceBLEConnectStateChangeCallback {

    void onDeviceStartConnecting(String mac);

    void onDeviceServiceFound(String mac, BluetoothGattService service);
}
