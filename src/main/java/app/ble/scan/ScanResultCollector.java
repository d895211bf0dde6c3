/*
 * Folds each scan result into the registry's map, which is keyed by MAC address, and emits a list
 * of every stored result. It also writes into the shared BooleanRef whether the latest result
 * brought a new address, so the code holding that ref can tell new devices from repeats.
 */
package app.ble.scan;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

public final class ScanResultCollector implements Function<Object, Object> {

  public final Ref.BooleanRef isNewResultAvailable;

  public final BleDeviceRegistry registry;

  public ScanResultCollector(Ref.BooleanRef isNewResultAvailable, BleDeviceRegistry bleDeviceRegistry) {
    this.isNewResultAvailable = isNewResultAvailable;
    this.registry = bleDeviceRegistry;
  }

  @Override
  final public Object apply(Object obj) {
    Ref.BooleanRef isNewResultAvailable = this.isNewResultAvailable;
    BleDeviceRegistry bleDeviceRegistry = this.registry;
    com.polidea.rxandroidble2.scan.ScanResult result = (com.polidea.rxandroidble2.scan.ScanResult) obj;
    Intrinsics.checkNotNullParameter(isNewResultAvailable, "$isNewResultAvailable");
    Intrinsics.checkNotNullParameter(bleDeviceRegistry, "this$0");
    Intrinsics.checkNotNullParameter(result, "scanResult");
    // Only the first result per address is stored. A later result for a known MAC sets the flag
    // false and leaves the stored entry as it was; results A, B, A give two entries, and the flag
    // is false after the third.
    isNewResultAvailable.element = !bleDeviceRegistry.devicesByAddress.containsKey(result.getBleDevice().getMacAddress());
    if (isNewResultAvailable.element) {
      Map<String, com.polidea.rxandroidble2.scan.ScanResult> map = bleDeviceRegistry.devicesByAddress;
      String c2 = result.getBleDevice().getMacAddress();
      Intrinsics.checkNotNullExpressionValue(c2, "scanResult.bleDevice.macAddress");
      map.put(c2, result);
    }
    Collection<com.polidea.rxandroidble2.scan.ScanResult> values = bleDeviceRegistry.devicesByAddress.values();
    Intrinsics.checkNotNullExpressionValue(values, "scanResultMap.values");
    // toList copies the values, so the returned list does not grow as later results are added to
    // the map.
    return CollectionsKt.toList(values);
  }
}
