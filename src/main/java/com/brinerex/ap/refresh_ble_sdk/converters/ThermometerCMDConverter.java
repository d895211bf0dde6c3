/*
 * Passes its device to CommonCMDConverter and adds no behaviour of its own.
 */
package com.brinerex.ap.refresh_ble_sdk.converters;

import com.brinerex.ap.refresh_ble_sdk.BaseDevice;

public class ThermometerCMDConverter extends CommonCMDConverter {

    public ThermometerCMDConverter(BaseDevice baseDevice) {
        super(baseDevice);
    }
}
