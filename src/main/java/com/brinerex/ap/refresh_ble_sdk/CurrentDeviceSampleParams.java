/*
 * Plain holder of a device's current sampling parameters, set and read directly.
 */
package com.brinerex.ap.refresh_ble_sdk;

/**
 * 设备当前的采样参数：测试ID(dummyId)、用户ID、设备用户ID、穿戴部位及是否正在采样
 */
public class CurrentDeviceSampleParams {
    public boolean isSampling;
    public int appUserID;
    public int deviceUserID;
    public int wearPartId;
    public int dummyId;
}
