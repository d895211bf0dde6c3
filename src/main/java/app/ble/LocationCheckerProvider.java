package app.ble;

/**
 * Shared, stateless provider. Every get() builds a new AlwaysEnabledLocationChecker rather than
 * reusing one.
 */
public final class LocationCheckerProvider
  implements y1.c_2 {
  public static final LocationCheckerProvider INSTANCE = new LocationCheckerProvider();

  @Override
  public final Object get() {
    return new AlwaysEnabledLocationChecker();
  }

}
