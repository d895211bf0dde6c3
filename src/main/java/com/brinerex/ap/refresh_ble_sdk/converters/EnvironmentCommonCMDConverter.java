/*
 * Adapts the common command converter for environment-monitoring devices. While the blocking flag
 * is true, stop requests yield an empty byte array. On connection, a device that reports it is
 * sampling with a user ID of 0 is sent two commands: first the current app user ID, then a second
 * one.
 */
package com.brinerex.ap.refresh_ble_sdk.converters;

import com.brinerex.ap.refresh_ble_sdk.BaseDevice;
import com.brinerex.ap.refresh_ble_sdk.CurrentDeviceSampleParams;
import com.brinerex.ap.refresh_ble_sdk.UserManager;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

public class EnvironmentCommonCMDConverter extends CommonCMDConverter {
    /**
     * Passed as the last argument of the user-ID command in justOnConnectSuccess.
     */
    public int VALUE_ENVIRONMENT_DEVICE_WEAR_PART = 1;

    public EnvironmentCommonCMDConverter(BaseDevice baseDevice) {
        super(baseDevice);
    }

    private boolean isEnvironmentDeviceCannotBeStop = true;//环境监测设备的停止采样行为被屏蔽。

    @Override
    public byte[] genSampleStopBytes() {
        if (isEnvironmentDeviceCannotBeStop) {
            return new byte[0];
        }
        // Reached only once the flag is false; nothing in this class changes it.
        return super.genSampleStopBytes();
    }

    @Override
    public void justOnConnectSuccess() {
        CurrentDeviceSampleParams csp = mDevice.curSampleParams;
        LogUtil.d(TAG, "justOnConnectSuccess " + (csp == null));
        if (csp != null && csp.isSampling) {
            if (csp.appUserID == 0) {//用户ID未设置时，直接发送当前用户ID给设备。
                long currentAppUserId = UserManager.getInstance().getCurrentAppUserId();
                // The user ID goes in twice alongside the wear-part value, and this command is
                // sent before the second one.
                mDevice.sendCommand(mDevice.genCommand(2, 8, currentAppUserId, currentAppUserId, VALUE_ENVIRONMENT_DEVICE_WEAR_PART).getCommand());
                mDevice.sendCommand(mDevice.genCommand(2, 1).getCommand());
                LogUtil.d(TAG,"justOnConnectSuccess1");
            }
        }
    }


}
