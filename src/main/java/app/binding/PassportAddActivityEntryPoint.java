/*
 * Hilt entry point, installed in the activity component, for injecting PassportAddActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.PassportAddActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PassportAddActivity.class
)
public interface PassportAddActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields.
   */
  void injectPassportAdd(PassportAddActivity passportAddActivity);
}
