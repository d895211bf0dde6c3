package app.cymetra.ui;

import app.cymetra.ui.CymeTraSettingsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in CymeTraSettingsFragment's fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraSettingsFragment.class
)
public interface HesSettingsInjector {
  /**
   * Fills the given fragment's injected members from that component.
   */
  void injectCymeTraSettings(CymeTraSettingsFragment fragment);
}
