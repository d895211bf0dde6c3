/*
 * Passes its device to EnvironmentCommonCMDConverter and adds no behaviour of its own.
 */
package com.brinerex.ap.refresh_ble_sdk.converters;

import com.brinerex.ap.refresh_ble_sdk.BaseDevice;

public class PM2P5CMDConverter extends EnvironmentCommonCMDConverter {

    public PM2P5CMDConverter(BaseDevice baseDevice) {
        super(baseDevice);
    }
}
