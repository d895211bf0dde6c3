/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills CymeTraQueryActivity's injected fields.
 */
package hescodebinding;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQueryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraQueryActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraQueryActivity.class
)
public interface CymeTraQueryActivityEntryPoint {
  void injectCymeTraQuery(CymeTraQueryActivity cymeTraQueryActivity);
}
