/*
 * Receives the scan lifecycle in order: start, each found device, a failure code and message if
 * scanning fails, the end, and periodic remaining-time ticks.
 */
package com.brinerex.ap.refresh_ble_sdk;

/**
 * Callback for Bluetooth device scanning
 *
 */
public interface OnLocalBLEScanCallback {

    void onScanStart();

    void onBLEDeviceFound(BLEScanResultBean deviceBean);

	void onBLEScanFailed(int errorCode, String errorMessage);

	void onScanEnd();

    void onScanTimeFlowed(int remaining);


}
