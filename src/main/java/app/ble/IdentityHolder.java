package app.ble;

/**
 * Holds a transformer that returns its source unchanged.
 */
public class IdentityHolder {
  /**
   * One shared instance serves any type pair, since it returns the given observable itself.
   */
  public static final ng.n_2<?, ?> IDENTITY = new ng.n_2<Object, Object>() {
    @Override
    public ng.m_2 a(ng.j_2 observable) {
      return observable;
    }
  };

}
