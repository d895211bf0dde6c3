/*
 * Requests several runtime permissions through the androidx Activity Result API, producing a map
 * from each permission name to whether it is granted. createIntent packs the String[] into a
 * request-permissions Intent. getSynchronousResult answers without launching when the array is
 * null, empty or fully granted, and returns null otherwise. parseResult rebuilds the map from the
 * returned Intent's extras.
 */
package app.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Object o) {
        // Input must be a String[]; any other type throws ClassCastException here.
        String[] input = (String[]) o;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Nullable
    @Override
    public SynchronousResult getSynchronousResult(
            @NonNull Context context, @Nullable Object o) {
        String[] input = (String[]) o;
        // Nothing to request, so an empty map is returned at once and no Activity is launched.
        if (input == null || input.length == 0) {
            return new SynchronousResult<>(Collections.emptyMap());
        }
        boolean allGranted = true;
        ArrayMap<String, Boolean> statusMap = new ArrayMap<>();
        // Example: with A granted and B denied, statusMap becomes {A=true, B=false}, allGranted
        // ends false and null is returned so the request launches; a duplicated name keeps a
        // single key.
        for (String input1 : input) {
            boolean granted = ContextCompat
                    .checkSelfPermission(context, input1) == PackageManager.PERMISSION_GRANTED;
            statusMap.put(input1, granted);
            if (!granted) {
                allGranted = false;
            }
        }
        if (allGranted) {
            return new SynchronousResult<>(statusMap);
        }
        return null;
    }

    @NonNull
    @Override
    public Object parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults =
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // A missing extra yields an empty map rather than a partial one.
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }

        HashMap<String, Boolean> statusMap = new HashMap<>();
        // Pairs by index: permissions {A, B} with grantResults {0, -1} gives {A=true, B=false},
        // since PERMISSION_GRANTED is 0.
        for (int i = 0, size = permissions.length; i < size; i++) {
            statusMap.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return statusMap;
    }
}
