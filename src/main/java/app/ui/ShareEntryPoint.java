/*
 * Hilt entry point in the fragment component, exposing inject so the component can fill an
 * AccountFragment's injected members.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AccountFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareEntryPoint {
    void inject(AccountFragment accountFragment);
}
