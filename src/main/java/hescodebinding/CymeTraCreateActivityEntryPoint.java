/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills CymeTraCreateActivity's injected fields from its bindings.
 */
package hescodebinding;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraCreateActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraCreateActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraCreateActivity.class
)
public interface CymeTraCreateActivityEntryPoint {
  void injectCymeTraCreateActivity(CymeTraCreateActivity cymeTraCreateActivity);
}
