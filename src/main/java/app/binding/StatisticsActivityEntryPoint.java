/*
 * Hilt entry point, installed in the activity component, for injecting StatisticsActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.StatisticsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = StatisticsActivity.class
)
public interface StatisticsActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields.
   */
  void injectStatistics(StatisticsActivity statisticsActivity);
}
