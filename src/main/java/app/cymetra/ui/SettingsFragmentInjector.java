package app.cymetra.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects a CymeTraCreateBottomSheet's members.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface SettingsFragmentInjector {
    void injectSettingsFragment(CymeTraCreateBottomSheet cymeTraCreateBottomSheet);

}
