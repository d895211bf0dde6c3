/*
 * Receives per-device connection, sampling, command and data events, each tagged with the
 * BaseDevice it concerns. Four methods have empty defaults, so implementers may omit them:
 * BLE-level connect, removal, send failure and battery level. Instrument overrides those four to
 * forward them through DeviceCallbackDispatcher.
 */
package com.brinerex.ap.refresh_ble_sdk;

import org.json.JSONObject;

public interface OnDeviceStatusAndOperationCallback {

	void onDeviceConnecting(BaseDevice baseDevice);

    void onDeviceConnFailed(BaseDevice baseDevice);

    void onDeviceConnected(BaseDevice baseDevice);

	default void onDeviceBLE_Connected(BaseDevice baseDevice) {
	}

	void onConnectStateChanged(BaseDevice baseDevice, String state);

    void onDeviceDisconnected(BaseDevice baseDevice);

    void onDeviceReconnecting(BaseDevice baseDevice);

    void onDeviceReconnected(BaseDevice baseDevice);

	default void onDeviceRemoved(BaseDevice baseDevice) {
	}

    void onSamplingStarted(BaseDevice baseDevice);

    void onSamplingStopped(BaseDevice baseDevice);

    void onCommandSend(BaseDevice baseDevice, byte[] data);

    default void onCommandSendFailed(BaseDevice baseDevice, byte[] data) {
    }

    void onRecvData (BaseDevice baseDevice, byte[] data);

    /**
     * History arrives already parsed into a JSONObject, unlike the raw bytes passed to onRecvData.
     */
    void onRecvHisData(BaseDevice baseDevice, JSONObject jsonObject);

    default void onBatteryRemaining(int remaining) {
    }

    void onRemoteRssi (int rssi);

	<T extends Number> void onChannelDataRefreshed(BaseDevice baseDevice, int channel, T data);

	/**
	 * Carries a numeric code and a text reason explaining why the connection was refused.
	 */
	void onDeviceConnRejected(BaseDevice device, int revokeCode, String reason);
}
