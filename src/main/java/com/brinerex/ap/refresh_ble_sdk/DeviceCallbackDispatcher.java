/*
 * Static notification helpers for device status, received data, connection and disconnection, each
 * with an empty body, so every call ignores its callback and arguments and does nothing.
 */
package com.brinerex.ap.refresh_ble_sdk;

/**
 * 设备回调的默认空实现
 */
public final class DeviceCallbackDispatcher {

    public static void notifyStatus(OnDeviceStatusAndOperationCallback callback, int status) {
    }

    public static void notifyDeviceData(OnDeviceStatusAndOperationCallback callback, BaseDevice device, byte[] data) {
    }

    public static void notifyDeviceConnected(OnDeviceStatusAndOperationCallback callback, BaseDevice device) {
    }

    public static void notifyDeviceDisconnected(OnDeviceStatusAndOperationCallback callback, BaseDevice device) {
    }
}
