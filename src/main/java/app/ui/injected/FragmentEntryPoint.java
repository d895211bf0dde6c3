/*
 * Hilt view-component entry point. ComponentFrameLayout casts its generated component to this type
 * and calls injectFragment to inject the login view.
 */
package app.ui.injected;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = OnboardingLoginView.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  void injectFragment(OnboardingLoginView loginView);
}
