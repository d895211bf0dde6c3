/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a ReportBreachActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReportBreachActivity.class
)
@GeneratedEntryPoint
public interface ReportBreachEntryPoint
{
    void injectReportBreachActivity(final ReportBreachActivity activity);
}
