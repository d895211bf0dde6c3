/*
 * Reports whether the context holds the given permission, 0 being
 * PackageManager.PERMISSION_GRANTED.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermission(Context context, String permission){
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
