/*
 * Lets an object give a text description of itself through getDescription.
 */
package com.brinerex.ap.refresh_ble_sdk;

public interface Describable {

    String getDescription();
}
