/*
 * Hilt setup for BaseActivity, which the other activities here extend. The constructor registers
 * BaseActivityInjector2 as a context-available listener. inject injects BaseActivity once through
 * the BaseActivityInjector view of the activity component. Subclasses override inject to inject
 * their own type through that same component.
 */
package com.caldetra.guvenlekal.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BaseActivityInjector2;
import app.binding.BaseActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_BaseActivity() {
    super();
    addOnContextAvailableListener(new BaseActivityInjector2(this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseActivityInjector) generatedComponent()).injectBaseActivity(((BaseActivity) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentManagerLock and the volatile field builds exactly one
    // ActivityComponentManager, even if first calls race.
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
    // Hilt's activity factory wraps the AppCompat default, which stays the fallback for view
    // models Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
