package com.brinerex.ap.refresh_ble_sdk.utils;

/**
 * A BLE write carries at most 20 bytes, so longer commands are cut into slices.
 */
public class BLE_CMD_Util {
    private static final int NUM_MAX_SLICE_LENGTH = 20;

    public static byte[][] separateBytesAndGenCommands(byte[] bytes) {
        int count = (bytes.length + NUM_MAX_SLICE_LENGTH - 1) / NUM_MAX_SLICE_LENGTH;
        byte[][] slices = new byte[count][];
        for (int i = 0; i < count; i++) {
            int start = i * NUM_MAX_SLICE_LENGTH;
            slices[i] = BytesUtil.interceptByteArray(bytes, start, Math.min(NUM_MAX_SLICE_LENGTH, bytes.length - start));
        }
        return slices;
    }
}
