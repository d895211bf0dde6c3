/*
 * Hilt entry point, installed in the activity component, for injecting RiskDetailActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RiskDetailActivity.class
)
public interface RiskDetailActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields.
   */
  void injectRiskDetail(RiskDetailActivity riskDetailActivity);
}
