/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a MernisCheckActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.MernisCheckActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MernisCheckActivity.class
)
@GeneratedEntryPoint
public interface MernisCheckEntryPoint
{
    void injectMernisCheckActivity(final MernisCheckActivity activity);
}
