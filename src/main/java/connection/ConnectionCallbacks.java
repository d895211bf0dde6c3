/*
 * Callback contract for connection events: onConnected receives an optional hint bundle and
 * onConnectionSuspended an integer cause.
 */
package connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public interface ConnectionCallbacks {
    @KeepForSdk
    @ShowFirstParty
    void onConnected(@Nullable Bundle bundle);

    @KeepForSdk
    @ShowFirstParty
    void onConnectionSuspended(int cause);
}
