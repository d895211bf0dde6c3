/*
 * Gives a CymeTraCreateActivity, which extends AppCompatActivity directly, its own Hilt
 * ActivityComponentManager. The manager is built on the first generatedComponent() call and reused
 * by later calls. A CymeTraCreateActivityInjector is registered as a context-available listener at
 * construction. The default ViewModel factory is routed through Hilt's activity factory.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hescodebinding.CymeTraCreateActivityInjector;

public abstract class Hilt_CymeTraCreateActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first check sees a manager fully built by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Dedicated lock object, so no outside code that synchronizes on the activity can contend with
   * manager creation.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CymeTraCreateActivity() {
    addOnContextAvailableListener(new CymeTraCreateActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Delegates to the shared manager, so every caller gets the component from the same manager.
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed on as the delegate for Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
