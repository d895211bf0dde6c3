package app.ble.scan;

import java.util.concurrent.TimeUnit;

import qi.i_2;

import app.rx.functions.h_2;

public final class ExpiredScanFilter implements h_2 {

  public static final ExpiredScanFilter INSTANCE = new ExpiredScanFilter();

  @Override
  final public boolean test(Object obj) {
    gc.c_2 result = (gc.c_2) obj;
    i_2.e(result, "scanResult");
    // True when result.c is more than 30 seconds before System.nanoTime(), so c must come from
    // that clock.
    return result.c < System.nanoTime() - TimeUnit.SECONDS.toNanos(30L);
  }
}
