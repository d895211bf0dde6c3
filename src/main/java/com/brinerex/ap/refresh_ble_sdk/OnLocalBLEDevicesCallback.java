package com.brinerex.ap.refresh_ble_sdk;

/**
 * Callback for the local BLE devices: found, connected, disconnected and the scan state.
 */
public interface OnLocalBLEDevicesCallback {

    void onDeviceFound(BaseDevice device);

    void onDeviceConnected(BaseDevice device);

    void onDeviceDisconnected(BaseDevice device, String MAC);

    void onScanDevice();

    void onScanFinish();
}
