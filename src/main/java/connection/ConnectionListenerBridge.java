package connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards connection events to the attached ConnectionFailureHandler. Failure reports also carry
 * the api and autoManage values this bridge was built with.
 */
public final class ConnectionListenerBridge implements com.google.android.gms.common.api.c_2.a_2, com.google.android.gms.common.api.c_2.b_2 {
    @Nullable
    public ConnectionFailureHandler callbacks;
    public final com.google.android.gms.common.api.a_2<?> api;
    public final boolean autoManage;

    @Override
    public final void a(@NonNull ConnectionResult connectionResult) {
        requireCallbacks().onConnectionFailed(connectionResult, this.api, this.autoManage);
    }

    /**
     * Every forwarded callback goes through this check. Per its message, callbacks must be set
     * before the client connects.
     */
    public final ConnectionFailureHandler requireCallbacks() {
        com.google.android.gms.common.internal.f_2.j(this.callbacks,
                "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.callbacks;
    }

    @Override
    public final void e(@Nullable Bundle bundle) {
        requireCallbacks().e(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        requireCallbacks().onConnectionSuspended(cause);
    }

    public ConnectionListenerBridge(com.google.android.gms.common.api.a_2<?> api, boolean autoManage) {
        this.api = api;
        this.autoManage = autoManage;
    }
}
