/*
 * Hilt entry point installed in the service component. Its single inject method fills the injected
 * members of HESBluetoothGattService, the class named as its originating element.
 */
package app.ble2;

import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = HESBluetoothGattService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface BluetoothGattServiceInjector {
    void inject(HESBluetoothGattService service);

}
