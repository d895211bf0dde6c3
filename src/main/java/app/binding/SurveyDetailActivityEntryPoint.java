/*
 * Hilt entry point, installed in the activity component, for injecting SurveyDetailActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SurveyDetailActivity.class
)
public interface SurveyDetailActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields.
   */
  void injectSurveyDetail(SurveyDetailActivity surveyDetailActivity);
}
