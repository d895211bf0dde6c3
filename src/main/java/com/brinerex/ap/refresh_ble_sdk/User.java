package com.brinerex.ap.refresh_ble_sdk;

/**
 * Base of the app user and the device users.
 */
public class User {
}
