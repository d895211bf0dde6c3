/*
 * Answers two questions: whether location permissions are held, and whether location services are
 * on.
 */
package app.ble;

public interface LocationChecker {

    boolean hasPermissions();

    boolean isLocationEnabled();

}
