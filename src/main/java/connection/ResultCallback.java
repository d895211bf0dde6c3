/*
 * Generic SDK-kept callback that receives a non-null result of type R.
 */
package connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ResultCallback<R> {
    @KeepForSdk
    void onResult(@NonNull R result);
}
