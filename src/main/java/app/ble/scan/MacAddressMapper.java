package app.ble.scan;

import qi.i_2;

import app.rx.functions.g_2;

/**
 * Yields the same key that ScanResultCollector stores results under.
 */
public final class MacAddressMapper implements g_2 {
  public static final MacAddressMapper INSTANCE = new MacAddressMapper();

  @Override
  final public Object a(Object obj) {
    gc.c_2 result = (gc.c_2) obj;
    i_2.e(result, "it");
    return result.a.c();
  }
}
