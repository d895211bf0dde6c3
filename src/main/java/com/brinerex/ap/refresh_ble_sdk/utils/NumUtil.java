package com.brinerex.ap.refresh_ble_sdk.utils;

public class NumUtil {

    /**
     * Little-endian 32-bit int from the four bytes at offset.
     */
    public static int convertByteArrayToInt(byte[] data, int offset) {
        int value = data[offset] & 0xFF;
        value += (data[offset + 1] & 0xFF) << 8;
        value += (data[offset + 2] & 0xFF) << 16;
        value += (data[offset + 3] & 0xFF) << 24;
        return value;
    }

    /**
     * Little-endian IEEE float from the four bytes at offset.
     */
    public static float convertByteArrayToFloat(byte[] data, int offset) {
        return Float.intBitsToFloat(convertByteArrayToInt(data, offset));
    }
}
