/*
 * Operations a connection state offers: queuing (enqueue) or running (execute) API method calls,
 * querying connecting status, disconnecting, receiving connect, suspend and failure events, and
 * dropping pending work through clearPending.
 */
package connection;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Result;

public interface ConnectionManager {
    <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T task);

    boolean isConnecting();

    void disconnect();

    <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T execute(T task);

    void onConnectionSuspended(int cause);

    void onConnected(@Nullable Bundle bundle);

    void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean autoManage);

    void clearPending();
}
