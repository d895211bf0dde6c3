/*
 * Holds a record of one Bluetooth device connection: its MAC, its name in up to three forms, a
 * device code, the connect and disconnect times and a user ID. Every field is public and also
 * reachable through plain getters and setters, so both paths change the same value. Nothing in the
 * class checks or links the values; for example, disconnectTime is never compared with
 * connectTime.
 */
package com.brinerex.ap.refresh_ble_sdk;

public class ConnectedBleInfo {
    public String mac;

    public String deviceName;
    public String deviceNameEn;
    public String deviceNameZh;
    public String deviceCode;

    /**
     * Raw longs with no unit or clock fixed here, so a value of 0 cannot be told apart from an
     * unset time.
     */
    public long connectTime;
    public long disconnectTime;

    public long approachedAppUserID;

    /**
     * Arguments are taken by position, so the three name strings and the two times must be passed
     * in the declared order; swapping connectTime and disconnectTime still compiles.
     */
    public ConnectedBleInfo(String mac, String deviceName, String deviceNameEn, String deviceNameZh,
                            String deviceCode, long connectTime, long disconnectTime, long approachedAppUserID) {
        this.mac = mac;
        this.deviceName = deviceName;
        this.deviceNameEn = deviceNameEn;
        this.deviceNameZh = deviceNameZh;
        this.deviceCode = deviceCode;
        this.connectTime = connectTime;
        this.disconnectTime = disconnectTime;
        this.approachedAppUserID = approachedAppUserID;
    }

    public long getApproachedAppUserID() {
        return approachedAppUserID;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNameEn() {
        return deviceNameEn;
    }

    public String getDeviceNameZh() {
        return deviceNameZh;
    }

    public long getDisconnectTime() {
        return disconnectTime;
    }

    public String getMac() {
        return mac;
    }

    public void setApproachedAppUserID(long approachedAppUserID) {
        this.approachedAppUserID = approachedAppUserID;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameEn(String deviceNameEn) {
        this.deviceNameEn = deviceNameEn;
    }

    public void setDeviceNameZh(String deviceNameZh) {
        this.deviceNameZh = deviceNameZh;
    }

    public void setDisconnectTime(long disconnectTime) {
        this.disconnectTime = disconnectTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Lists all eight fields; a null String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ConnectedBleInfo{" +
                "mac='" + mac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceNameEn='" + deviceNameEn + '\'' +
                ", deviceNameZh='" + deviceNameZh + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", connectTime=" + connectTime +
                ", disconnectTime=" + disconnectTime +
                ", approachedAppUserID=" + approachedAppUserID +
                '}';
    }

    /**
     * Leaves every String null and every long 0, for code that fills the fields through the
     * setters afterwards.
     */
    public ConnectedBleInfo() {
    }
}
