package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point. The component is cast to it to inject CymeTraQueryFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraQueryFragment.class
)
@GeneratedEntryPoint
public interface ServiceEntryPoint {
  void inject(final CymeTraQueryFragment cymeTraQueryFragment);
}
