/*
 * Declares the service-level Dagger subcomponent, whose three injector interfaces give services
 * their injection methods; @ServiceScoped bindings are shared per service component.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import safezone.SafeZoneServiceInjector;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;

import app.ble2.BluetoothGattServiceInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.messaging.di.MessagingServiceInjector;

@Subcomponent
@ServiceScoped
public abstract class AppServiceComponent
  implements ServiceComponent,
  SafeZoneServiceInjector,
  BluetoothGattServiceInjector,
  MessagingServiceInjector,
  GeneratedComponent {
}
