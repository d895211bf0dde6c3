package com.caldetra.guvenlekal;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

import app.di.ApplicationInjector;

import fg.b_2;

public abstract class Hilt_Application extends MultiDexApplication implements b_2 {
  /**
   * Created together with the application object.
   */
  public final d_2 componentManager = new d_2(new e_2() {});

  @Override public final Object e() {
    return componentManager.e();

  }

  /**
   * Fields are injected before super.onCreate(), so they are already set when the base class's
   * onCreate runs.
   */
  @Override
  @CallSuper
  public void onCreate() {
    ((ApplicationInjector) e()).inject((Application) this);
    super.onCreate();
  }

}
