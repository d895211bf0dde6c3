/*
 * Plain mutable bean for authorization data: an app key, an integer app type, an app secret, and a
 * third-party host and port, with the port kept as a string. ToServer.parse reads JSON into a
 * BaseResponse of this type, so Gson fills these fields by their field names.
 */
package com.brinerex.ap.refresh_ble_sdk.net;

public class AuthorBean {
    private String appKey;
    private int appType;
    private String appSecret;
    private String thirdIp;
    private String thirdPort;

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public int getAppType() {
        return appType;
    }

    public String getThirdIp() {
        return thirdIp;
    }

    public String getThirdPort() {
        return thirdPort;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }


    public void setThirdIp(String thirdIp) {
        this.thirdIp = thirdIp;
    }

    public void setThirdPort(String thirdPort) {
        this.thirdPort = thirdPort;
    }
}
