/*
 * Handles connection events for the side of a ConnectionStateManager whose outcome is kept in
 * connectionResult, and also collects connection hint bundles. Each callback holds the manager's
 * lock throughout. Success and failure both end with notifyStateChanged. On suspension, lastResult
 * and the suspended flag decide whether to report through suspendedCallbacks or to reset both
 * results through delegate.
 */
package connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectingStateCallbacks implements StateCallbacks {
    public final ConnectionStateManager stateManager;

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        this.stateManager.lock.lock();
        try {
            ConnectionStateManager connectionStateManager = this.stateManager;
            Bundle bundle2 = connectionStateManager.connectionHint;
            // The first non-null hint is stored as given. Later ones are merged into it with
            // putAll, so a repeated key takes the newest value. A null bundle leaves the stored
            // hint unchanged.
            if (bundle2 == null) {
                connectionStateManager.connectionHint = bundle;
            } else if (bundle != null) {
                bundle2.putAll(bundle);
            }
            ConnectionStateManager connectionStateManager2 = this.stateManager;
            connectionStateManager2.connectionResult = ConnectionResult.RESULT_SUCCESS;
            ConnectionStateManager.notifyStateChanged(connectionStateManager2);
        } finally {
            this.stateManager.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.stateManager.lock.lock();
        try {
            ConnectionStateManager connectionStateManager = this.stateManager;
            connectionStateManager.connectionResult = connectionResult;
            ConnectionStateManager.notifyStateChanged(connectionStateManager);
        } finally {
            this.stateManager.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean closedByClient) {
        this.stateManager.lock.lock();
        try {
            ConnectionStateManager connectionStateManager = this.stateManager;
            ConnectionResult connectionResult = connectionStateManager.lastResult;
            // Example: if suspended is false and lastResult is a success, this sets suspended to
            // true and only tells suspendedCallbacks. Any other case, such as lastResult being
            // null or a failure, or suspended already being true, clears the flag, calls
            // delegate.onSuspended and nulls both results.
            if (!connectionStateManager.suspended && connectionResult != null && connectionResult.isSuccess()) {
                ConnectionStateManager connectionStateManager2 = this.stateManager;
                connectionStateManager2.suspended = true;
                connectionStateManager2.suspendedCallbacks.onConnectionSuspended(cause);
                return;
            }
            ConnectionStateManager connectionStateManager3 = this.stateManager;
            connectionStateManager3.suspended = false;
            connectionStateManager3.delegate.onSuspended(cause, closedByClient);
            connectionStateManager3.lastResult = null;
            connectionStateManager3.connectionResult = null;
        } finally {
            this.stateManager.lock.unlock();
        }
    }

    public ConnectingStateCallbacks(ConnectionStateManager connectionStateManager) {
        this.stateManager = connectionStateManager;
    }
}
