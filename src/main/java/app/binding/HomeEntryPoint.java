/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a HomeActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.HomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
public interface HomeEntryPoint
{
    void injectHomeActivity(final HomeActivity activity);
}
