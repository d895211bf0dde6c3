/*
 * Hilt setup for ForceUpdateActivity, which extends AppCompatActivity directly rather than
 * BaseActivity. It keeps its own lazily built ActivityComponentManager and registers
 * ForceUpdateInjector as a context-available listener. It also sends default ViewModel creation
 * through Hilt's factory.
 */
package com.caldetra.guvenlekal.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ForceUpdateInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ForceUpdateActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ForceUpdateActivity() {
    super();
    addOnContextAvailableListener(new ForceUpdateInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentManagerLock with the volatile field means racing first
    // calls still create one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt does not provide fall back to the AppCompat default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
