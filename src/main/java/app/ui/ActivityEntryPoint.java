/*
 * Hilt entry point in the fragment component; casting the generated component to it lets code call
 * inject to fill an InfoMessageDialog's fields.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InfoMessageDialog.class
)
@GeneratedEntryPoint
public interface ActivityEntryPoint {
  void inject(final InfoMessageDialog infoMessageDialog);
}
