package app.ble;

import android.content.ContentResolver;
import android.location.LocationManager;

/**
 * Where LocationStateChecker reads whether Location is on: the location_mode setting, else the providers.
 */
public class LocationProviderSettings {
    public final ContentResolver contentResolver;
    public final LocationManager locationManager;

    public LocationProviderSettings(ContentResolver contentResolver, LocationManager locationManager) {
        this.contentResolver = contentResolver;
        this.locationManager = locationManager;
    }
}
