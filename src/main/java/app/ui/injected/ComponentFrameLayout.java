/*
 * Frame layout base that injects itself through Hilt once, in its constructor, using
 * FragmentEntryPoint. Because of the cast to OnboardingLoginView, any subclass other than that
 * view fails with ClassCastException.
 */
package app.ui.injected;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentFrameLayout extends BaseFrameLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public boolean injected;

  public ComponentFrameLayout(final Context context) {
    super(context);
    if (!injected) {
      injected = true;
      FragmentEntryPoint entryPoint = (((FragmentEntryPoint)generatedComponent()));
      entryPoint.injectFragment((OnboardingLoginView )this);
    }
  }


  @Override
  public final Object generatedComponent() {
    // Created on the first call and then reused, so constructor injection and later callers share
    // one component.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
