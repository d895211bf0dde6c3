/*
 * Bundles one device's configuration: its identifying codes, firmware code and version, a few
 * flags, and three attached objects, which are a description, a wear-part record and the list of
 * per-channel settings. The constructor fills only the scalar fields. The attached objects are set
 * afterwards through the three setters that return this, so the calls can be chained, as in new
 * DeviceConfigs(...).setDeviceDescriptoinVo(d).setDeviceWearPartVo(w).setDeviceChannelConfigVo(list).
 * Until then their getters return null.
 */
package com.brinerex.ap.refresh_ble_sdk;

import java.util.List;

/**
* 设备配置，包括固件编号、固件版本、描述、佩戴部位及通道配置等
*/
public class DeviceConfigs {
    private Long deviceConfigId;

    private String deviceCode;
    private String deviceAppliType;//设备应用类型
    private String deviceFwCode;//固件编号
    private String deviceFwVersion;//固件版本

    /**
     * preDownload and testType are ints with no allowed values enforced here, while isBeta is held
     * as text rather than a boolean.
     */
    private int preDownload;//预下载标记
    private int testType;//测试类型
    private String isBeta;

    /**
     * The field and its accessors spell Descriptoin this way, so callers must use that spelling.
     */
    private DeviceDescriptionVo deviceDescriptoinVo;//设备描述
    private DeviceWearPartVo deviceWearPartVo;//设备佩戴部位
    /**
     * The setter stores the caller's list reference itself, so later changes the caller makes to
     * that list show up here too.
     */
    private List<DeviceChannelConfigVo> deviceChannelConfigVo;//通道配置列表

    /**
     * Leaves deviceDescriptoinVo, deviceWearPartVo and deviceChannelConfigVo null.
     */
    public DeviceConfigs(Long deviceConfigId, String deviceCode, String deviceAppliType, String deviceFwCode,
                         String deviceFwVersion, int preDownload, int testType, String isBeta
    ) {
        this.deviceConfigId = deviceConfigId;
        this.deviceCode = deviceCode;
        this.deviceAppliType = deviceAppliType;
        this.deviceFwCode = deviceFwCode;
        this.deviceFwVersion = deviceFwVersion;
        this.preDownload = preDownload;
        this.testType = testType;
        this.isBeta = isBeta;
    }


    public String getDeviceAppliType() {
        return deviceAppliType;
    }

    public List<DeviceChannelConfigVo> getDeviceChannelConfigVo() {
        return deviceChannelConfigVo;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public Long getDeviceConfigId() {
        return deviceConfigId;
    }

    public DeviceDescriptionVo getDeviceDescriptoinVo() {
        return deviceDescriptoinVo;
    }

    public String getDeviceFwCode() {
        return deviceFwCode;
    }

    public String getDeviceFwVersion() {
        return deviceFwVersion;
    }

    public DeviceWearPartVo getDeviceWearPartVo() {
        return deviceWearPartVo;
    }

    public String getIsBeta() {
        return isBeta;
    }

    public int getPreDownload() {
        return preDownload;
    }

    public int getTestType() {
        return testType;
    }

    public void setDeviceAppliType(String deviceAppliType) {
        this.deviceAppliType = deviceAppliType;
    }

    /**
     * Returns this for chaining, unlike the scalar setters, which return void.
     */
    public DeviceConfigs setDeviceChannelConfigVo(List<DeviceChannelConfigVo> deviceChannelConfigVo) {
        this.deviceChannelConfigVo = deviceChannelConfigVo;
        return this;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceConfigId(Long deviceConfigId) {
        this.deviceConfigId = deviceConfigId;
    }

    public DeviceConfigs setDeviceDescriptoinVo(DeviceDescriptionVo deviceDescriptoinVo) {
        this.deviceDescriptoinVo = deviceDescriptoinVo;
        return this;
    }

    public void setDeviceFwCode(String deviceFwCode) {
        this.deviceFwCode = deviceFwCode;
    }

    public void setDeviceFwVersion(String deviceFwVersion) {
        this.deviceFwVersion = deviceFwVersion;
    }

    public DeviceConfigs setDeviceWearPartVo(DeviceWearPartVo deviceWearPartVo) {
        this.deviceWearPartVo = deviceWearPartVo;
        return this;
    }

    public void setIsBeta(String isBeta) {
        this.isBeta = isBeta;
    }

    public void setPreDownload(int preDownload) {
        this.preDownload = preDownload;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    /**
     * Omits testType and the three attached objects, so two configs that differ only there print
     * the same.
     */
    @Override
    public String toString() {
        return "DeviceConfigs{" +
                "deviceConfigId=" + deviceConfigId +
                ", deviceCode='" + deviceCode + '\'' +
                ", deviceAppliType='" + deviceAppliType + '\'' +
                ", deviceFwCode='" + deviceFwCode + '\'' +
                ", deviceFwVersion='" + deviceFwVersion + '\'' +
                ", preDownload=" + preDownload +
                ", isBeta='" + isBeta + '\'' +
                '}';
    }

    /**
     * Every reference field starts null and both ints start at 0.
     */
    public DeviceConfigs() {
    }
}
