/*
 * Static notifiers for single-device status and operation completion, each with an empty body that
 * does nothing.
 */
package com.brinerex.ap.refresh_ble_sdk;

/**
 * 单设备回调的默认空实现
 */
public final class SingleDeviceCallbackDispatcher {
    public static void notifyStatus(OnSingleDeviceStatusAndOperationCallback callback, int status) {
    }

    public static void notifyOperationDone(OnSingleDeviceStatusAndOperationCallback callback) {
    }
}
