/*
 * Dagger factory whose get builds a new AlwaysEnabledLocationChecker on every call, so both
 * location checks always pass.
 */
package app.ble;

public final class LocationCheckerProvider
  implements bleshadow.dagger.internal.Factory<Object> {
  public static final LocationCheckerProvider INSTANCE = new LocationCheckerProvider();

  @Override
  public final Object get() {
    return new AlwaysEnabledLocationChecker();
  }

}
