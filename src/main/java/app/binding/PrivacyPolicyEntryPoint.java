/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a PrivacyPolicyActivity through the activity's component.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.PrivacyPolicyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PrivacyPolicyActivity.class
)
@GeneratedEntryPoint
public interface PrivacyPolicyEntryPoint
{
    void injectPrivacyPolicyActivity(final PrivacyPolicyActivity activity);
}
