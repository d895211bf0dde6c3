package app.ble;

import android.content.Context;

/**
 * The context and the permissions a BLE scan needs, any one of which LocationStateChecker accepts.
 */
public class ScanDependencies {
    public final Context context;
    public final String[] requiredPermissions;

    public ScanDependencies(Context context, String[] requiredPermissions) {
        this.context = context;
        this.requiredPermissions = requiredPermissions;
    }
}
