/*
 * Hilt entry point installed in the activity component, declaring the method through which that
 * component injects dependencies into a ReportContactActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.ReportContactActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReportContactActivity.class
)
@GeneratedEntryPoint
public interface ReportContactEntryPoint {
    void inject(ReportContactActivity activity);
}
