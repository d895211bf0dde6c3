/*
 * Splits device names at their last underscore into a type prefix and a config-code suffix, and
 * issues time-based IDs in whole seconds.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.text.TextUtils;

public class CommonUtil {

	public synchronized static String getDeviceTypeByDeviceName(String deviceName) {
		String res = "";
		if(TextUtils.isEmpty(deviceName)){
			return res;
		}
		int i = deviceName.lastIndexOf("_");
		// i>0 treats an underscore at position 0 as absent. "ABC_12" gives "ABC" here and "12" in
		// the method below, while "_X" returns the whole name.
		if(i>0){
			res = deviceName.substring(0,i);
		}else{
			res = deviceName;
		}
		return res;
	}

	public static String getDeviceConfigCodeByDeviceName(String deviceName) {
		String res = "";
		if(TextUtils.isEmpty(deviceName)){
			return res;
		}
		int i = deviceName.lastIndexOf("_");
		if(i>0){
			res = deviceName.substring(i + 1);
		}else{
			res = deviceName;
		}
		return res;
	}

	private static long sLastDummyIdGenTime;
	public static int getDummyIDInt(){
		return (int) getDummyIDLong();
	}

	public synchronized static long getDummyIDLong(){
		// A call within a second of the previous one sleeps a full second first, so consecutive
		// IDs have different second values.
		if (System.currentTimeMillis() - sLastDummyIdGenTime < 1000){
			ThreadUtil.sleep(1000);
		}
		sLastDummyIdGenTime = System.currentTimeMillis();
		long res = sLastDummyIdGenTime / 1000;
		LogUtil.debug("DUMMMY_ID","gen dummyId " + res);
		return res;
	}

	public static String getCurrentSystemLang(){
		return "";
	}
}
