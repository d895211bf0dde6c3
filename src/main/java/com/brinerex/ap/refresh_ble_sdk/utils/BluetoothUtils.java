/*
 * Checks whether Bluetooth is usable, getting the adapter from the system Bluetooth service
 * through ContextUtil's context, so ContextUtil.setContext must run first. The check fails when
 * the device has no adapter or the adapter is disabled. With notify set, a long toast is shown in
 * either case.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BluetoothUtils {
	//请求打开蓝牙
	public static final int CODE_REQUEST_BLE_SWITCH_OPEN = 24578;
	//请求打开GPS
	public static final int CODE_REQUEST_GPS_SWITCH_OPEN = 24579;

	public static boolean checkBluetoothAvailable() {
		return checkBluetoothAvailable(true);
	}
	public static boolean checkBluetoothAvailableAndPop(Activity activity,boolean cancelable){
		// This variant never shows a toast and also requires GPS to be on.
		if(checkBluetoothAvailable(false) && DeviceUtil.isGPSOpen()){
			return true;
		}else{
			return false;
		}
	}
	public static boolean checkBluetoothScanAvailable() {
		if(!checkBluetoothAvailable()){
			return false;
		}
		return true;
	}
	public static boolean checkBluetoothAvailable(boolean notify) {
		BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) ContextUtil.getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		// 获取蓝牙适配器对象
		if (mBluetoothAdapter == null) {
			if (notify) {
				ToastUtil.makeLongToast("this device doesn't support BLE.");
			}
			return false;
		}
		if (!mBluetoothAdapter.isEnabled()) {
			if (notify) {
				ToastUtil.makeLongToast("the BT on this device doesn't open.");
			}
			return false;
		}
		return true;
	}
}
