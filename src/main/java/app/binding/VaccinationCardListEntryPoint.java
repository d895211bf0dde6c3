/*
 * Hilt entry point, installed in the activity component, whose single method injects the members
 * of a VaccinationCardListActivity through its component.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VaccinationCardListActivity.class
)
@GeneratedEntryPoint
public interface VaccinationCardListEntryPoint
{
    void injectVaccinationCardListActivity(final VaccinationCardListActivity activity);
}
