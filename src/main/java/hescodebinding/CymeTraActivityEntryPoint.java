/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills CymeTraActivity's injected fields.
 */
package hescodebinding;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraActivity.class
)
public interface CymeTraActivityEntryPoint {
  void injectCymeTraActivity(CymeTraActivity cymeTraActivity);
}
