/*
 * Handles connection events for the side of a ConnectionStateManager whose outcome is kept in
 * lastResult, storing each outcome there and then calling notifyStateChanged. All three callbacks
 * hold the manager's lock for their whole body, so their updates never interleave with other
 * callbacks that lock the same manager.
 */
package connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectedStateCallbacks implements StateCallbacks {
    public final ConnectionStateManager stateManager;

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        this.stateManager.lock.lock();
        try {
            ConnectionStateManager connectionStateManager = this.stateManager;
            // Success is stored as the shared RESULT_SUCCESS constant before notifyStateChanged
            // runs, so the new outcome is already in place when the manager is notified.
            connectionStateManager.lastResult = ConnectionResult.RESULT_SUCCESS;
            ConnectionStateManager.notifyStateChanged(connectionStateManager);
        } finally {
            this.stateManager.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.stateManager.lock.lock();
        try {
            ConnectionStateManager connectionStateManager = this.stateManager;
            connectionStateManager.lastResult = connectionResult;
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
            // The suspended flag pairs two suspension reports. If the flag is already set, this
            // call clears it, forwards to delegate.onSuspended and nulls both lastResult and
            // connectionResult. Otherwise it only sets the flag and passes the cause to callbacks.
            if (connectionStateManager.suspended) {
                connectionStateManager.suspended = false;
                connectionStateManager.delegate.onSuspended(cause, closedByClient);
                connectionStateManager.lastResult = null;
                connectionStateManager.connectionResult = null;
                return;
            }
            connectionStateManager.suspended = true;
            connectionStateManager.callbacks.onConnectionSuspended(cause);
        } finally {
            this.stateManager.lock.unlock();
        }
    }

    public ConnectedStateCallbacks(ConnectionStateManager connectionStateManager) {
        this.stateManager = connectionStateManager;
    }
}
