/*
 * Hilt entry point, installed in the activity component, for injecting BreachDetailActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.BreachDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BreachDetailActivity.class
)
public interface BreachDetailActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields.
   */
  void injectBreachDetail(BreachDetailActivity breachDetailActivity);
}
