/*
 * Hilt entry point in the fragment component; HiltReportContactDialog casts its component to this
 * type and calls inject to fill ReportContactDialog's members.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReportContactDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PassportEntryPoint {
    void inject(ReportContactDialog reportContactDialog);
}
