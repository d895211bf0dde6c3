package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in ReportContactFragment's fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReportContactFragment.class
)
public interface ReportContactEntryPoint {
  /**
   * Fills the given fragment's injected members from that component.
   */
  void inject(ReportContactFragment fragment);
}
