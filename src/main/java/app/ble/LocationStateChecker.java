/*
 * Answers the LocationChecker questions from the running device. Permissions are checked through
 * the context held by ScanDependencies. Location state comes from the secure location_mode
 * setting, with a provider check as fallback. The sdk version and the legacy flag given at
 * construction decide whether the setting is read at all.
 */
package app.ble;

import android.provider.Settings;

import bleshadow.javax.inject.Inject;

import com.polidea.rxandroidble2.internal.RxBleLog;

import java.util.Objects;

public class LocationStateChecker implements LocationChecker {

    public final boolean legacyMode;
    public final int sdkVersion;
    public final LocationProviderSettings locationSettings;
    public final ScanDependencies permissions;

    @Inject
    public LocationStateChecker(LocationProviderSettings locationSettings, ScanDependencies permissions, int sdkVersion, boolean legacyMode) {
        this.locationSettings = locationSettings;
        this.permissions = permissions;
        this.sdkVersion = sdkVersion;
        this.legacyMode = legacyMode;
    }

    @Override
    public boolean hasPermissions() {
        // Granted if any of the required permissions is held, or if none is required.
        String[] requiredPermissions = permissions.requiredPermissions;
        for (String permission : requiredPermissions) {
            if (permission == null) {
                throw new IllegalArgumentException("permission is null");
            }
            // checkPermission returns 0 (PERMISSION_GRANTED) for this process's pid and uid; the
            // first granted entry ends the loop, so holding one of several permissions is enough.
            if (permissions.context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                return true;
            }
        }
        // Reached only when nothing was granted, so this is true only for an empty list: zero
        // entries gives true, two denied entries give false.
        return permissions.requiredPermissions.length == 0;
    }


    @Override
    public boolean isLocationEnabled() {
        // Location counts as enabled without any check below API 23 or in legacy mode.
        boolean isLollipopOrAbove = (!legacyMode && sdkVersion >= 23 /* Build.VERSION_CODES.M */);

        if (!isLollipopOrAbove) {
            return true;
        }
        LocationProviderSettings settings = this.locationSettings;
        Objects.requireNonNull(settings);
        boolean enabled;
        try {
            // A location_mode of 0 means off; any other mode counts as on.
            enabled = Settings.Secure.getInt(settings.contentResolver, "location_mode") != 0;
        } catch (Settings.SettingNotFoundException e) {
            RxBleLog.w(e, "Could not use LOCATION_MODE check. Falling back to legacy method.");
            // When the setting is missing, having either the network or the GPS provider enabled
            // is enough.
            enabled = settings.locationManager.isProviderEnabled("network") || settings.locationManager.isProviderEnabled("gps");
        }
        return enabled;
    }
}
