package com.caldetra.guvenlekal.valradex.services;

import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import fg.b_2;

import safezone.SafeZoneServiceInjector;

/**
 * Exposes the component that onCreate() casts to SafeZoneServiceInjector.
 */
public abstract class Hilt_SafeZoneService extends JobIntentService implements b_2 {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object e() {
    // Double-checked creation: the volatile read skips the lock once the manager is set.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injects once per instance, before super.onCreate(), so fields are ready when the job service
    // starts.
    if (!injected) {
      injected = true;
      ((SafeZoneServiceInjector) e()).inject(((SafeZoneService) this));
    }
    super.onCreate();
  }
}
