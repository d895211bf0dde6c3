package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in AlertDialogFragment's fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AlertDialogFragment.class
)
public interface FragmentEntryPoint {
  /**
   * Fills the given fragment's injected members from that component.
   */
  void injectAlertDialogFragment(AlertDialogFragment fragment);
}
