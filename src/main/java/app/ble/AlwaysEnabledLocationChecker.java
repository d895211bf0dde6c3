package app.ble;

import bleshadow.javax.inject.Inject;

/**
 * This location checker always reports that the permissions are granted and that Location is enabled.
 */
public class AlwaysEnabledLocationChecker implements LocationChecker {

    @Inject
    public AlwaysEnabledLocationChecker() {
    }

    /**
     * No system query is made, so callers never see a missing permission or disabled Location from
     * this class.
     */
    @Override
    public boolean hasPermissions() {
        return true;
    }

    @Override
    public boolean isLocationEnabled() {
        return true;
    }
}
