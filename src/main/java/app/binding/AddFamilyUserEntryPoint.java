/*
 * Hilt entry point installed in the activity component, declaring the method through which that
 * component injects dependencies into an AddFamilyUserActivity.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AddFamilyUserActivity.class
)
@GeneratedEntryPoint
public interface AddFamilyUserEntryPoint {
    void inject(AddFamilyUserActivity activity);
}
