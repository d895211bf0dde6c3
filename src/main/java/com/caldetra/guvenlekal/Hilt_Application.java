/*
 * Base application class whose ApplicationComponentManager creates the dependency component on
 * request. onCreate injects the concrete Application before the superclass onCreate runs.
 */
package com.caldetra.guvenlekal;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.di.AppComponentImpl;
import app.di.ApplicationInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_Application extends MultiDexApplication implements GeneratedComponentManager<Object> {
  /**
   * The supplier builds AppComponentImpl with this application as its context module; the manager
   * calls it to get the component.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new AppComponentImpl(new ApplicationContextModule(Hilt_Application.this), null);
    }
  });

  @Override public final Object generatedComponent() {
    return componentManager.generatedComponent();

  }

  /**
   * Injection happens before super.onCreate so that injected fields are ready for anything the
   * superclass does. The cast requires the runtime class to be Application.
   */
  @Override
  @CallSuper
  public void onCreate() {
    ((ApplicationInjector) generatedComponent()).inject((Application) this);
    super.onCreate();
  }

}
