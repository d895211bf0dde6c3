package app.ble.scan;

import fi.j_2;

import java.util.Collection;
import java.util.Map;

import qi.i_2;
import qi.l_2;

import app.rx.functions.g_2;

/**
 * Keeps the first result seen per address and returns all stored results on each call.
 */
public final class ScanResultCollector implements g_2 {

  public final l_2 isNewResultAvailable;

  public final BleDeviceRegistry registry;

  public ScanResultCollector(l_2 isNewResultAvailable, BleDeviceRegistry bleDeviceRegistry) {
    this.isNewResultAvailable = isNewResultAvailable;
    this.registry = bleDeviceRegistry;
  }

  @Override
  final public Object a(Object obj) {
    l_2 isNewResultAvailable = this.isNewResultAvailable;
    BleDeviceRegistry bleDeviceRegistry = this.registry;
    gc.c_2 result = (gc.c_2) obj;
    i_2.e(isNewResultAvailable, "$isNewResultAvailable");
    i_2.e(bleDeviceRegistry, "this$0");
    i_2.e(result, "scanResult");
    // Set on every call. It is true only when the address was not stored yet. Later results for a
    // known address are dropped, not replaced.
    isNewResultAvailable.a = !bleDeviceRegistry.devicesByAddress.containsKey(result.a.c());
    if (isNewResultAvailable.a) {
      Map<String, gc.c_2> map = bleDeviceRegistry.devicesByAddress;
      String c2 = result.a.c();
      i_2.d(c2, "scanResult.bleDevice.macAddress");
      map.put(c2, result);
    }
    // The whole stored set is returned, not just the new entry.
    Collection<gc.c_2> values = bleDeviceRegistry.devicesByAddress.values();
    i_2.d(values, "scanResultMap.values");
    return j_2.u(values);
  }
}
