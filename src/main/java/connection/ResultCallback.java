package connection;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ResultCallback<R> {
    @KeepForSdk
    void onResult(@RecentlyNonNull R result);
}
