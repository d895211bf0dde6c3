/*
 * Hilt entry point on the fragment component; BaseHiltFragment casts its generated component to
 * this and calls injectFragment once per instance.
 */
package app.hilt.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = QRDetailFragment.class)
@GeneratedEntryPoint
public interface FragmentInjector {
    void injectFragment(QRDetailFragment fragment);
}
