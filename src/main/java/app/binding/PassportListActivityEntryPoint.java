/*
 * Hilt entry point, installed in the activity component, for injecting PassportListActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.PassportListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PassportListActivity.class
)
public interface PassportListActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields.
   */
  void injectPassportList(PassportListActivity passportListActivity);
}
