/*
 * Single-permission counterpart that yields a Boolean. createIntent wraps the name in a
 * one-element array under the same action and extra as the multi-permission request.
 * getSynchronousResult reports false for null and true when the permission is already granted.
 * parseResult reads the first grant result.
 */
package app.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

public final class RequestPermission extends ActivityResultContract {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Object o) {
        String input = (String) o;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{input});
    }

    @Nullable
    @Override
    public SynchronousResult getSynchronousResult(
            @NonNull Context context, @Nullable Object o) {
        String input = (String) o;
        if (input == null) {
            return new SynchronousResult<>(false);
        }
        if (ContextCompat
                .checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return new SynchronousResult<>(true);
        }
        // Not yet granted, so null lets the launcher start the request.
        return null;
    }

    @NonNull
    @Override
    public Object parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled result or one with no data counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return false;
        }

        int[] grantResults =
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // Only the first entry is read because the request carried exactly one permission.
        return grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
