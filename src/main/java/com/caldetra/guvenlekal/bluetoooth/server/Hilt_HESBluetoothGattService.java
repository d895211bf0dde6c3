/*
 * Base lifecycle service that injects HESBluetoothGattService once in onCreate. It creates its
 * ServiceComponentManager lazily, on first use.
 */
package com.caldetra.guvenlekal.bluetoooth.server;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ble2.BluetoothGattServiceInjector;

public abstract class Hilt_HESBluetoothGattService extends LifecycleService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking: the volatile field and the lock make sure only one manager is created,
   * even if threads race here.
   */
  @Override public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();

  }

  @Override
  @CallSuper
  public void onCreate() {
    // The injected flag stops a repeated onCreate from injecting a second time.
    if (!injected) {
      injected = true;
      ((BluetoothGattServiceInjector) generatedComponent()).inject((HESBluetoothGattService) this);

    }
    super.onCreate();
  }

}
