/*
 * Hilt entry point installed in the activity component. MaintenanceInjector casts the activity's
 * component to it to inject a MaintenanceActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.MaintenanceActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MaintenanceActivity.class
)
@GeneratedEntryPoint
public interface MaintenanceEntryPoint
{
    void injectMaintenanceActivity(final MaintenanceActivity activity);
}
