/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a VaccinationIdActivity through its component.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.VaccinationIdActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VaccinationIdActivity.class
)
@GeneratedEntryPoint
public interface VaccinationIdEntryPoint
{
    void injectVaccinationIdActivity(final VaccinationIdActivity activity);
}
