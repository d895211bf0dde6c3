package com.brinerex.ap.refresh_ble_sdk;

/**
 * A device user made up by the SDK for an id it does not know.
 */
public class FakeDeviceUser extends DeviceUser {
}
