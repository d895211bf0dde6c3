/*
 * Bundles an Android Context with the LocationChecker that callers query; the injected constructor
 * sets both once, and they are exposed as final fields.
 */
package app.ble;

import android.annotation.TargetApi;
import android.content.Context;

import bleshadow.javax.inject.Inject;

/**
 * Holds the Context and the location checker.
 */
@TargetApi(19)
public class BleEnvironment {

    public final Context context;
    public final LocationChecker checker;

    @Inject
    public BleEnvironment(Context context, LocationChecker checker) {
        this.context = context;
        this.checker = checker;
    }


}
