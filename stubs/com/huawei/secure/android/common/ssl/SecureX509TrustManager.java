// Stand-in for Huawei's security-ssl SDK (com.huawei.hms:security-ssl, which no registry serves): only the
// trust-manager type that app.ssl.SslConfigHolder holds; no member of it is called.
package com.huawei.secure.android.common.ssl;

public class SecureX509TrustManager {
}
