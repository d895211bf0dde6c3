/*
 * Persists a device-parameters string and its integer version in a private SharedPreferences file.
 * The file is reached through ContextUtil.getContext(), which must already return a usable Context
 * before any call. The getters fall back to "" and 0 when nothing has been stored. Each setter
 * writes one key with commit, which blocks until the write finishes and returns whether it
 * succeeded.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalSPUtil {


    // [Local Device Params]
    private static final String NAME_LOCAL_COM_SP_NAME = "LSPN";
    private static final String NAME_LOCAL_DEVICE_PARAMS_KEY = "LDPS";
    private static final String NAME_LOCAL_DEVICE_PARAMS_VERSION_KEY = "LDPSV";


    public static String getLocalDeviceParams() {
        return ContextUtil.getContext().getSharedPreferences(NAME_LOCAL_COM_SP_NAME,
                Context.MODE_PRIVATE).getString(NAME_LOCAL_DEVICE_PARAMS_KEY, "");
    }

    public static int getLocalDeviceParamsVersion() {
        return ContextUtil.getContext().getSharedPreferences(NAME_LOCAL_COM_SP_NAME,
                Context.MODE_PRIVATE).getInt(NAME_LOCAL_DEVICE_PARAMS_VERSION_KEY, 0);
    }

    public static boolean setLocalDeviceParams(String jsonString) {
        SharedPreferences.Editor editor = ContextUtil.getContext().
                getSharedPreferences(NAME_LOCAL_COM_SP_NAME, Context.MODE_PRIVATE).edit();
        // Parameters and version are written by separate commits, so a reader between the two
        // calls can see one updated without the other.
        editor.putString(NAME_LOCAL_DEVICE_PARAMS_KEY, jsonString);

        return editor.commit();
    }

    public static boolean setLocalDeviceParamsVersion(int version) {
        SharedPreferences.Editor editor = ContextUtil.getContext().
                getSharedPreferences(NAME_LOCAL_COM_SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(NAME_LOCAL_DEVICE_PARAMS_VERSION_KEY, version);

        return editor.commit();
    }

}
