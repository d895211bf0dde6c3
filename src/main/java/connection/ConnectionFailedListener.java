/*
 * Single-method listener, kept by the SDK annotation, that is told of a failed connection through
 * its non-null ConnectionResult.
 */
package connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public interface ConnectionFailedListener {
    @KeepForSdk
    @ShowFirstParty
    void onConnectionFailed(@NonNull ConnectionResult connectionResult);
}
