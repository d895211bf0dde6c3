/*
 * One static scan-status notifier whose body is empty, so calls do nothing.
 */
package com.brinerex.ap.refresh_ble_sdk;

/**
 * 扫描回调的默认空实现
 */
public final class LocalBLEScanCallbackDispatcher {

    public static void notifyScanStatus(OnLocalBLEScanCallback callback, int status) {
    }
}
