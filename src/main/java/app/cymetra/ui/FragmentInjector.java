/*
 * Hilt entry point in the fragment component for injecting a BaseWatchedFragment. The generated
 * component is cast to it to call injectFragment.
 */
package app.cymetra.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseWatchedFragment.class
)
@GeneratedEntryPoint
public interface FragmentInjector {
    void injectFragment(BaseWatchedFragment baseWatchedFragment);

}
