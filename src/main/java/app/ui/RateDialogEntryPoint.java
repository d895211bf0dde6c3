/*
 * Hilt entry point in the fragment component; HiltDashboardFragment casts its component to this
 * type and calls inject2 to fill DashboardFragment's members.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DashboardFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RateDialogEntryPoint {
    void inject2(DashboardFragment dashboardFragment);
}
