/*
 * Adapts GoogleApiClient connection and failure callbacks for one Api to a
 * ConnectionFailureHandler, adding this bridge's Api and autoManage flag to each failure. Every
 * event is forwarded through requireCallbacks.
 */
package connection;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionListenerBridge implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Null until a handler is attached after construction. It must be set before the client
     * connects, because any callback that arrives earlier fails in requireCallbacks.
     */
    @Nullable
    public ConnectionFailureHandler callbacks;
    public final Api<?> api;
    public final boolean autoManage;

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        requireCallbacks().onConnectionFailed(connectionResult, this.api, this.autoManage);
    }

    /**
     * Returns the attached handler, or throws through Preconditions.checkNotNull with the message
     * below when none is attached.
     */
    public final ConnectionFailureHandler requireCallbacks() {
        Preconditions.checkNotNull(this.callbacks,
                "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.callbacks;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        requireCallbacks().onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        requireCallbacks().onConnectionSuspended(cause);
    }

    public ConnectionListenerBridge(Api<?> api, boolean autoManage) {
        this.api = api;
        this.autoManage = autoManage;
    }
}
