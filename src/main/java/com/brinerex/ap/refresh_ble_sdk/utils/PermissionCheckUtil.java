package com.brinerex.ap.refresh_ble_sdk.utils;

import android.content.Context;

import h0.a_2;

public class PermissionCheckUtil {
    public static boolean checkPermission(Context context, String permission){
        // True only when a_2.a returns 0, the value of PackageManager.PERMISSION_GRANTED.
        return a_2.a(context, permission) == 0;
    }
}
