/*
 * Holds one process-wide trust manager; volatile makes writes visible across threads.
 */
package app.ssl;

import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

public class SslConfigHolder {

  public static volatile SecureX509TrustManager sslManager = null;

}
