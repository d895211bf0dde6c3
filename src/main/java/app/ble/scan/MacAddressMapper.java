/*
 * RxJava function that maps a scan result to its device's MAC address string; a null input fails
 * the Kotlin null check and throws.
 */
package app.ble.scan;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class MacAddressMapper implements Function<Object, Object> {
  public static final MacAddressMapper INSTANCE = new MacAddressMapper();

  @Override
  final public Object apply(Object obj) {
    com.polidea.rxandroidble2.scan.ScanResult result = (com.polidea.rxandroidble2.scan.ScanResult) obj;
    Intrinsics.checkNotNullParameter(result, "it");
    return result.getBleDevice().getMacAddress();
  }
}
