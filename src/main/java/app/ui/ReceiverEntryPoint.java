/*
 * Hilt entry point in the fragment component; casting the generated component to it lets code call
 * inject to fill a MernisCheckFragment's fields.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MernisCheckFragment.class
)
@GeneratedEntryPoint
public interface ReceiverEntryPoint {
  void inject(final MernisCheckFragment mernisCheckFragment);
}
