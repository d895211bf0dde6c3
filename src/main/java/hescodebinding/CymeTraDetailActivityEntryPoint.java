/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills CymeTraDetailActivity's injected fields.
 */
package hescodebinding;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraDetailActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraDetailActivity.class
)
public interface CymeTraDetailActivityEntryPoint {
  void injectCymeTraDetail(CymeTraDetailActivity cymeTraDetailActivity);
}
