/*
 * Passes its device to EnvironmentCommonCMDConverter and adds no behaviour of its own.
 */
package com.brinerex.ap.refresh_ble_sdk.converters;

import com.brinerex.ap.refresh_ble_sdk.BaseDevice;

public class AlcoholCMDConverter extends EnvironmentCommonCMDConverter {

    public AlcoholCMDConverter(BaseDevice baseDevice) {
        super(baseDevice);
    }
}
