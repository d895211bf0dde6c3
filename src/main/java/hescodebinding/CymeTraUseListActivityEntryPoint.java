/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills CymeTraUseListActivity's injected fields from its bindings.
 */
package hescodebinding;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraUseListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraUseListActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraUseListActivity.class
)
public interface CymeTraUseListActivityEntryPoint {
  void injectCymeTraUseList(CymeTraUseListActivity cymeTraUseListActivity);
}
