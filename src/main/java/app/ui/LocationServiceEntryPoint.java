package app.ui;

import app.ui.LocationServiceDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in LocationServiceDialogFragment's fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LocationServiceDialogFragment.class
)
public interface LocationServiceEntryPoint {
  /**
   * Fills the given fragment's injected members from that component.
   */
  void inject(LocationServiceDialogFragment fragment);
}
