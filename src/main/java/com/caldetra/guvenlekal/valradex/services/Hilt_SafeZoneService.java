/*
 * Gives SafeZoneService, a JobIntentService, its Hilt dependencies. onCreate injects through the
 * SafeZoneServiceInjector view of a lazily built service component before the base onCreate runs.
 * The injected flag stops a second onCreate on the same instance from injecting again.
 */
package com.caldetra.guvenlekal.valradex.services;

import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import safezone.SafeZoneServiceInjector;

public abstract class Hilt_SafeZoneService extends JobIntentService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentManagerLock with the volatile field yields a single
    // ServiceComponentManager even when first calls race.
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
    if (!injected) {
      injected = true;
      ((SafeZoneServiceInjector) generatedComponent()).inject(((SafeZoneService) this));
    }
    super.onCreate();
  }
}
