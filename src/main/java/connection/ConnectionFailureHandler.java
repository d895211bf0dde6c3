/*
 * Extends the connection callbacks with a failure callback that also receives the failing Api and
 * its autoManage flag.
 */
package connection;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureHandler extends GoogleApiClient.ConnectionCallbacks {
    void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean autoManage);
}
