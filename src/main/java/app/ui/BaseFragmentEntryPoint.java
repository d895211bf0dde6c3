package app.ui;

import app.ui.BaseFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in BaseFragment's fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseFragment.class
)
public interface BaseFragmentEntryPoint {
  /**
   * Fills the given fragment's injected members from that component.
   */
  void injectBaseFragment(BaseFragment fragment);
}
