package com.brinerex.ap.refresh_ble_sdk.configs;

public class FakeConfig {
    /**
     * One switch per channel (0..7), all on.
     */
    public static final byte[] DEVICE_CHL_SET = new byte[]{1, 1, 1, 1, 1, 1, 1, 1};
}
