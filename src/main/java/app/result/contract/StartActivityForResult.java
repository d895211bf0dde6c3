/*
 * Passes a caller-built Intent through unchanged as the launch Intent, and wraps the returned
 * result code and data Intent in an ActivityResult without interpreting them.
 */
package app.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StartActivityForResult extends ActivityResultContract {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Object input) {
        // Input must be an Intent; any other type throws ClassCastException.
        return (Intent) input;
    }

    @NonNull
    @Override
    public Object parseResult(int resultCode, @Nullable Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
