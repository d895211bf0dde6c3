package app.ui;

import app.ui.AddFamilyMemberFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in AddFamilyMemberFragment's fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddFamilyMemberFragment.class
)
public interface AddFamilyMemberEntryPoint {
  /**
   * Fills the given fragment's injected members from that component.
   */
  void inject(AddFamilyMemberFragment fragment);
}
