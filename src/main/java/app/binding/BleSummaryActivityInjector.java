/*
 * Hilt entry point installed in the activity component; Hilt's generated component implements
 * injectBleSummaryActivity, which fills the injected members of the given BleSummaryActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.BleSummaryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BleSummaryActivity.class
)
@GeneratedEntryPoint
public interface BleSummaryActivityInjector {
    void injectBleSummaryActivity(BleSummaryActivity bleSummaryActivity);
}
