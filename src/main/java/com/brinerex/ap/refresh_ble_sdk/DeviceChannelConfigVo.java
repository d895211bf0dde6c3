/*
 * Describes how one measurement channel of a device is set up: its channel number, data type,
 * enable and storage settings, the name, alias and unit of what it measures, the measurement
 * range, the sample level and the alarm bounds. The class only stores these values and never
 * converts, validates or compares them. Any rule, such as a lower limit not being above its upper
 * limit, must be kept by the code that fills it. DeviceConfigs keeps a list of these objects, one
 * per channel.
 */
package com.brinerex.ap.refresh_ble_sdk;

public class DeviceChannelConfigVo{
	/**
	 * A boxed Long, so it can be null, unlike the int fields, which are 0 after the no-arg
	 * constructor.
	 */
	private Long channelConfigId;
    private String deviceCode;
    private int channelDataType;//通道数据类型
    private int channelNum;//通道编号
    /**
     * An int flag rather than a boolean; the class accepts any int value here.
     */
    private int channelEnable;//是否开启
    private int channelDataStorage;//通道数据存储
    private String channelTestName;//通道测量名
    private String channelTestNameAlias;//通道测量名别名
    /**
     * Limits and alarm bounds are whole ints, so a fractional bound such as 0.5 cannot be stored.
     */
    private int channelTestUpperLimit;//测量值的上限
    private int channelTestLowerLimit;//测量值的下限
    private String channelTestUnit;//测量值单位
    private int channelSampleLevel;//通道采样等级
    private int channelAlarmLower;//报警下限
    private int channelAlarmUpper;//报警上限

    /**
     * Parameters follow field order, which puts the test upper limit before the lower limit but
     * the alarm lower bound before the upper bound. Passing both pairs the same way round silently
     * swaps one of them.
     */
    public DeviceChannelConfigVo(Long channelConfigId, String deviceCode, int channelDataType, int channelNum,
                                 int channelEnable, int channelDataStorage, String channelTestName, String channelTestNameAlias,
                                 int channelTestUpperLimit, int channelTestLowerLimit, String channelTestUnit,
                                 int channelSampleLevel, int channelAlarmLower, int channelAlarmUpper) {
        this.channelConfigId = channelConfigId;
        this.deviceCode = deviceCode;
        this.channelDataType = channelDataType;
        this.channelNum = channelNum;
        this.channelEnable = channelEnable;
        this.channelDataStorage = channelDataStorage;
        this.channelTestName = channelTestName;
        this.channelTestNameAlias = channelTestNameAlias;
        this.channelTestUpperLimit = channelTestUpperLimit;
        this.channelTestLowerLimit = channelTestLowerLimit;
        this.channelTestUnit = channelTestUnit;
        this.channelSampleLevel = channelSampleLevel;
        this.channelAlarmLower = channelAlarmLower;
        this.channelAlarmUpper = channelAlarmUpper;
    }

    /**
     * The getters and setters below read and write the fields directly, with no range or null
     * checks.
     */
    public int getChannelAlarmLower() {
        return channelAlarmLower;
    }

    public int getChannelAlarmUpper() {
        return channelAlarmUpper;
    }

    public Long getChannelConfigId() {
        return channelConfigId;
    }

    public int getChannelDataStorage() {
        return channelDataStorage;
    }

    public int getChannelDataType() {
        return channelDataType;
    }

    public int getChannelEnable() {
        return channelEnable;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public int getChannelSampleLevel() {
        return channelSampleLevel;
    }

    public int getChannelTestLowerLimit() {
        return channelTestLowerLimit;
    }

    public String getChannelTestName() {
        return channelTestName;
    }

    public String getChannelTestNameAlias() {
        return channelTestNameAlias;
    }

    public String getChannelTestUnit() {
        return channelTestUnit;
    }

    public int getChannelTestUpperLimit() {
        return channelTestUpperLimit;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setChannelAlarmLower(int channelAlarmLower) {
        this.channelAlarmLower = channelAlarmLower;
    }

    public void setChannelAlarmUpper(int channelAlarmUpper) {
        this.channelAlarmUpper = channelAlarmUpper;
    }

    public void setChannelConfigId(Long channelConfigId) {
        this.channelConfigId = channelConfigId;
    }

    public void setChannelDataStorage(int channelDataStorage) {
        this.channelDataStorage = channelDataStorage;
    }

    public void setChannelDataType(int channelDataType) {
        this.channelDataType = channelDataType;
    }

    public void setChannelEnable(int channelEnable) {
        this.channelEnable = channelEnable;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setChannelSampleLevel(int channelSampleLevel) {
        this.channelSampleLevel = channelSampleLevel;
    }

    public void setChannelTestLowerLimit(int channelTestLowerLimit) {
        this.channelTestLowerLimit = channelTestLowerLimit;
    }

    public void setChannelTestName(String channelTestName) {
        this.channelTestName = channelTestName;
    }

    public void setChannelTestNameAlias(String channelTestNameAlias) {
        this.channelTestNameAlias = channelTestNameAlias;
    }

    public void setChannelTestUnit(String channelTestUnit) {
        this.channelTestUnit = channelTestUnit;
    }

    public void setChannelTestUpperLimit(int channelTestUpperLimit) {
        this.channelTestUpperLimit = channelTestUpperLimit;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * Prints all fourteen fields in declaration order; String fields are quoted, and a null one
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "DeviceChannelConfigVo{" +
                "channelConfigId=" + channelConfigId +
                ", deviceCode='" + deviceCode + '\'' +
                ", channelDataType=" + channelDataType +
                ", channelNum=" + channelNum +
                ", channelEnable=" + channelEnable +
                ", channelDataStorage=" + channelDataStorage +
                ", channelTestName='" + channelTestName + '\'' +
                ", channelTestNameAlias='" + channelTestNameAlias + '\'' +
                ", channelTestUpperLimit=" + channelTestUpperLimit +
                ", channelTestLowerLimit=" + channelTestLowerLimit +
                ", channelTestUnit='" + channelTestUnit + '\'' +
                ", channelSampleLevel=" + channelSampleLevel +
                ", channelAlarmLower=" + channelAlarmLower +
                ", channelAlarmUpper=" + channelAlarmUpper +
                '}';
    }

    /**
     * Leaves channelConfigId and every String null and every int 0, so an object built this way
     * reads as channel 0 with all limits 0 until its setters run.
     */
    public DeviceChannelConfigVo() {
    }
}
