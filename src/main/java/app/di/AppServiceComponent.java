package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;

import app.ble2.BluetoothGattServiceInjector;
import app.hilt.ComponentMarker;
import app.messaging.di.MessagingServiceInjector;
import app.network.NetworkMonitorServiceExtraEntryPoint;

/**
 * Service-scoped subcomponent. Each service injector or entry point must be listed here to be
 * reachable.
 */
@Subcomponent
@ServiceScoped
public abstract class AppServiceComponent
  implements BluetoothGattServiceInjector,
  MessagingServiceInjector,
  NetworkMonitorServiceExtraEntryPoint,
  ComponentMarker {
}
