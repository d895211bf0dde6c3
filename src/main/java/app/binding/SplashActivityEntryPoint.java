/*
 * Hilt entry point, installed in the activity component, for injecting SplashActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
public interface SplashActivityEntryPoint {
  /**
   * The activity component implements this; calling it fills the activity's injected fields.
   */
  void injectSplash(SplashActivity splashActivity);
}
