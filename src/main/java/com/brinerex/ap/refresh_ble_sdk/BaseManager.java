/*
 * Base for managers; its constructor runs the subclass init() before subclass field initializers.
 */
package com.brinerex.ap.refresh_ble_sdk;

public abstract class BaseManager {
    public String TAG = getClass().getSimpleName();

    public BaseManager() {
        init();
    }

    public abstract void init();

    public abstract void drop();
}
