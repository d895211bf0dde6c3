package app.ui.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component. It is used to inject the members of
 * IsolationPeriodFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = IsolationPeriodFragment.class)
public interface HiltFragmentInjector {
    void inject(IsolationPeriodFragment fragment);
}
