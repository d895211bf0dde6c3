package connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * Failure reports here also name the failing api and its autoManage flag.
 */
public interface ConnectionFailureHandler extends com.google.android.gms.common.api.c_2.a_2 {
    void onConnectionFailed(ConnectionResult connectionResult, com.google.android.gms.common.api.a_2<?> api, boolean autoManage);
}
