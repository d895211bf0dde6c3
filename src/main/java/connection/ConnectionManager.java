package connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import api.Result;

/**
 * A state-specific handler that queues or runs API calls and reacts to connection lifecycle
 * events.
 */
public interface ConnectionManager {
    <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends Result, A>> T enqueue(T task);

    boolean isConnecting();

    void disconnect();

    <A extends com.google.android.gms.common.api.a_2.b_2, R extends Result, T extends com.google.android.gms.common.api.internal.b_2<R, A>> T execute(T task);

    void onConnectionSuspended(int cause);

    void onConnected(@Nullable Bundle bundle);

    /**
     * The api and autoManage arguments tie a failure to one API.
     */
    void onConnectionFailed(ConnectionResult connectionResult, com.google.android.gms.common.api.a_2<?> api, boolean autoManage);

    void clearPending();
}
