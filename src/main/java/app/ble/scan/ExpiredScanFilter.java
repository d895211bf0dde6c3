package app.ble.scan;

import java.util.concurrent.TimeUnit;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

public final class ExpiredScanFilter implements Predicate<Object> {

  public static final ExpiredScanFilter INSTANCE = new ExpiredScanFilter();

  @Override
  final public boolean test(Object obj) {
    com.polidea.rxandroidble2.scan.ScanResult result = (com.polidea.rxandroidble2.scan.ScanResult) obj;
    Intrinsics.checkNotNullParameter(result, "scanResult");
    // True when result.c is more than 30 seconds before SystemClock.elapsedRealtimeNanos(), so c must come from
    // that clock.
    return result.getTimestampNanos() < SystemClock.elapsedRealtimeNanos() - TimeUnit.SECONDS.toNanos(30L);
  }
}
