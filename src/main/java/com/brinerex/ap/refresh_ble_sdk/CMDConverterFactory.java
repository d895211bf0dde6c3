/*
 * Chooses a command converter by matching the string passed as mac against fixed name prefixes.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.converters.AlcoholCMDConverter;
import com.brinerex.ap.refresh_ble_sdk.converters.PM2P5CMDConverter;
import com.brinerex.ap.refresh_ble_sdk.converters.SweatDetectorCMDConverter;
import com.brinerex.ap.refresh_ble_sdk.converters.ThermometerCMDConverter;

/**
 * Picks the command converter for a device by its name prefix
 */
public class CMDConverterFactory {

    /**
     * Returns null when no prefix matches. Both R-TMP04 and R-TMP02 get the thermometer converter,
     * and isPM25Mode does not change the choice.
     */
    public static CMDConverter getCMDConverter(String mac,
                                               BaseDevice deivce,
                                               boolean isPM25Mode) {
        CMDConverter converter = null;

        if (mac.startsWith("RE-PM2P5")) {
            converter = new PM2P5CMDConverter(deivce);
        } else if (mac.startsWith("R-TMP04") ||
                mac.startsWith("R-TMP02")) {
            converter = new ThermometerCMDConverter(deivce);
        } else if (mac.startsWith("RE-ALCOH")) {
            converter = new AlcoholCMDConverter(deivce);
        } else if (mac.startsWith("R-SWT01")) {
            converter = new SweatDetectorCMDConverter(deivce);
        }
        return converter;
    }
}
