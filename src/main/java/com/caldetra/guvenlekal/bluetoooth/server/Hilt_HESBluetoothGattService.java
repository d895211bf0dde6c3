package com.caldetra.guvenlekal.bluetoooth.server;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.g_2;

import fg.b_2;

import app.ble2.BluetoothGattServiceInjector;

public abstract class Hilt_HESBluetoothGattService extends LifecycleService implements b_2 {
  /**
   * Volatile so a thread that sees it non-null also sees the fully built manager.
   */
  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * The manager is created lazily on the first call; the second null check under the lock stops
   * two threads from each creating one.
   */
  @Override public final Object e() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new g_2(this);
        }
      }
    }
    return componentManager.e();

  }

  @Override
  @CallSuper
  public void onCreate() {
    // The flag makes injection run only once, even if onCreate is called again.
    if (!injected) {
      injected = true;
      ((BluetoothGattServiceInjector) e()).inject((HESBluetoothGattService) this);

    }
    // Injection comes before super.onCreate(), so fields are ready for the lifecycle setup that
    // follows.
    super.onCreate();
  }

}
