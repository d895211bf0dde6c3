package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point. The component is cast to it to inject CymeTraQueryFragment.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface ServiceEntryPoint {
  void injectCymeTraQueryFragment(final CymeTraQueryFragment cymeTraQueryFragment);
}
