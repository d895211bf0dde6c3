package com.brinerex.ap.refresh_ble_sdk.utils;

/**
 * Receives a copy of the SDK's log lines, e.g. to write them to a file.
 */
public interface ExtendsLogInterface {

    void writeLogFile(String level, String tag, String msg);
}
