/*
 * Hilt entry point, installed in the activity component, for injecting ForceUpdateActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.ForceUpdateActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ForceUpdateActivity.class
)
public interface ForceUpdateActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields.
   */
  void injectForceUpdate(ForceUpdateActivity forceUpdateActivity);
}
