// Stand-in for Huawei Location Kit (com.huawei.hms:location, which no registry serves): only the members the app calls.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
