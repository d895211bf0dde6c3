/*
 * Hilt entry point in the fragment component. HiltBottomSheetFragment.inject casts its generated
 * component to this type and calls injectSettingsFragment with itself.
 */
package app.cymetra.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects a CymeTraCreateBottomSheet's members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CymeTraCreateBottomSheet.class
)
@GeneratedEntryPoint
public interface SettingsFragmentInjector {
    void injectSettingsFragment(CymeTraCreateBottomSheet cymeTraCreateBottomSheet);

}
