/*
 * Hilt entry point in the fragment component. HiltFragment.inject casts its generated component to
 * this interface and calls injectDialogFragment with itself.
 */
package app.cymetra.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects a CymeTraListFragment's members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraListFragment.class
)
@GeneratedEntryPoint
public interface DialogFragmentInjector {
    void injectDialogFragment(CymeTraListFragment cymeTraListFragment);

}
