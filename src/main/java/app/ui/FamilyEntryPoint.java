/*
 * Hilt entry point in the fragment component; HiltPassportInfoFragment casts its component to this
 * type and calls inject to fill PassportInfoFragment's members.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PassportInfoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FamilyEntryPoint {
    void inject(PassportInfoFragment passportInfoFragment);
}
