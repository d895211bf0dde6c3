package app.ble;

/**
 * Holds a transformer that returns its source unchanged.
 */
public class IdentityHolder {
  /**
   * One shared instance serves any type pair, since it returns the given observable itself.
   */
  public static final io.reactivex.ObservableTransformer<?, ?> IDENTITY = new io.reactivex.ObservableTransformer<Object, Object>() {
    @Override
    public io.reactivex.ObservableSource<Object> apply(io.reactivex.Observable<Object> observable) {
      return observable;
    }
  };

}
