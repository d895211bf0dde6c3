/*
 * Gives MessagingService, a FirebaseMessagingService subclass, its Hilt dependencies. onCreate
 * casts the service component from a lazily built ServiceComponentManager to
 * MessagingServiceInjector and injects this instance before the Firebase base class starts.
 */
package com.caldetra.guvenlekal.service;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.messaging.di.MessagingServiceInjector;

public abstract class Hilt_MessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentManagerLock, with the volatile field, makes concurrent
    // first calls create only one ServiceComponentManager.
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
    // The injected flag stops a repeated onCreate on the same instance from injecting twice.
    if (!injected) {
      injected = true;
      ((MessagingServiceInjector) generatedComponent()).inject(((MessagingService) this));
    }
    super.onCreate();
  }
}
