/*
 * Hilt entry point installed in the activity component; Hilt's generated component implements
 * injectBaseActivity to fill the injected members of a BaseActivity instance.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BaseActivity.class
)
@GeneratedEntryPoint
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
