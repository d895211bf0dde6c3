/*
 * Hilt entry point installed in the activity component, declaring the method through which that
 * component injects dependencies into a VaccineInfoListActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.VaccineInfoListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VaccineInfoListActivity.class
)
@GeneratedEntryPoint
public interface VaccineInfoEntryPoint {
    void inject(VaccineInfoListActivity activity);
}
