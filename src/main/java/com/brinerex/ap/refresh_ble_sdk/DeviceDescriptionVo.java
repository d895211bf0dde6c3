/*
 * Holds one text description of a device type: its code, a language type, a name and alias, a
 * test-type label and free description text. Every value except the Long id is a String, stored
 * and returned unchanged. There is no toString, so printing one shows only the default Object
 * form.
 */
package com.brinerex.ap.refresh_ble_sdk;

public class DeviceDescriptionVo{
    private Long descId;
    private String deviceCode;
    /**
     * A plain String, so nothing here limits which language codes are accepted.
     */
    private String lanType;
    private String deviceName;
    private String deviceNameAlias;
    private String deviceTestType;
    private String deviceDescription;

    /**
     * Takes seven arguments in field order, all but the first being Strings, so a misordered call
     * still compiles.
     */
    public DeviceDescriptionVo(Long descId, String deviceCode, String lanType, String deviceName, String deviceNameAlias,
                               String deviceTestType, String deviceDescription) {
        this.descId = descId;
        this.deviceCode = deviceCode;
        this.lanType = lanType;
        this.deviceName = deviceName;
        this.deviceNameAlias = deviceNameAlias;
        this.deviceTestType = deviceTestType;
        this.deviceDescription = deviceDescription;
    }

    public Long getDescId() {
        return descId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNameAlias() {
        return deviceNameAlias;
    }

    public String getDeviceTestType() {
        return deviceTestType;
    }

    public String getLanType() {
        return lanType;
    }

    public void setDescId(Long descId) {
        this.descId = descId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameAlias(String deviceNameAlias) {
        this.deviceNameAlias = deviceNameAlias;
    }

    public void setDeviceTestType(String deviceTestType) {
        this.deviceTestType = deviceTestType;
    }

    public void setLanType(String lanType) {
        this.lanType = lanType;
    }

    /**
     * Leaves all seven fields null.
     */
    public DeviceDescriptionVo() {
    }
}
