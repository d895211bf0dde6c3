/*
 * Hilt entry point, installed in the activity component, for injecting UpdateAccountNumberActivity
 * into its fields.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UpdateAccountNumberActivity.class
)
public interface UpdateAccountNumberActivityEntryPoint {
  /**
   * The activity component implements this; a call fills the given activity's injected fields from
   * its bindings.
   */
  void injectUpdateAccountNumber(UpdateAccountNumberActivity updateAccountNumberActivity);
}
