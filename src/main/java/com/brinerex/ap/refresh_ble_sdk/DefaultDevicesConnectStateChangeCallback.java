/*
 * Implements the connection callback by logging each step with the device MAC; it changes no
 * state.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.bluetooth.BluetoothGattService;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

/**
 * 连接状态回调的默认实现，只记录日志
 */
public class DefaultDevicesConnectStateChangeCallback implements OnDeviceBLEConnectStateChangeCallback {
    private static final String TAG = "DefaultDevicesConnectStateChangeCallback";

    @Override
    public void onDeviceStartConnecting(String mac) {
        LogUtil.d(TAG, "onDeviceStartConnecting -> " + mac);
    }

    @Override
    public void onDeviceServiceFound(String mac, BluetoothGattService service) {
        // The service must not be null here, since its UUID is read for the log line.
        LogUtil.d(TAG, "onDeviceServiceFound -> " + mac + ", " + service.getUuid());
    }
}
