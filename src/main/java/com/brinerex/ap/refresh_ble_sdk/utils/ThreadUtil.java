/*
 * Sleeps the calling thread for the given milliseconds, returning false instead of throwing if the
 * sleep is interrupted.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

public class ThreadUtil {

    public static boolean sleep(int ms) {
        boolean ret;
        try {
            Thread.sleep(ms);
            ret = true;
        } catch (InterruptedException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }
}
