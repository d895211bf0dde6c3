/*
 * Delivers the same kinds of events as OnDeviceStatusAndOperationCallback, but without a
 * BaseDevice argument, so one listener serves a single known device. It has no default methods, so
 * every callback must be implemented. It has no BLE-level connect, send-failure or
 * connection-rejected events.
 */
package com.brinerex.ap.refresh_ble_sdk;

import org.json.JSONObject;

public interface OnSingleDeviceStatusAndOperationCallback {

	void onDeviceConnecting();

    void onDeviceConnFailed();

    void onDeviceConnected();

	void onConnectStateChanged(String state);

    void onDeviceDisconnected();

    void onDeviceReconnecting();

    void onDeviceReconnected();

	void onDeviceRemoved();

    void onSamplingStarted();

    void onSamplingStopped();

    void onCommandSend(byte[] data);

    void onRecvData (byte[] data);

    void onRecvHisData(JSONObject jsonObject);

    void onBatteryRemaining(int remaining);

    void onRemoteRssi (int rssi);

	<T extends Number> void onChannelDataRefreshed(int channel, T data);
}
