/*
 * Passes its device to CommonCMDConverter and adds no behaviour of its own.
 */
package com.brinerex.ap.refresh_ble_sdk.converters;

import com.brinerex.ap.refresh_ble_sdk.BaseDevice;

public class SweatDetectorCMDConverter extends CommonCMDConverter {

    public SweatDetectorCMDConverter(BaseDevice baseDevice) {
        super(baseDevice);
    }
}
