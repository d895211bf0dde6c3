package connection;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public interface ConnectionFailedListener {
    @KeepForSdk
    @ShowFirstParty
    void onConnectionFailed(@RecentlyNonNull ConnectionResult connectionResult);
}
