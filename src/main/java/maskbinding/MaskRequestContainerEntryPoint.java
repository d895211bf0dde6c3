/*
 * Through @InstallIn, the generated activity component extends this interface and so gains the
 * method that fills MaskRequestContainerActivity's injected fields from the component's bindings.
 */
package maskbinding;

import com.caldetra.guvenlekal.ui.fragment.mask.MaskRequestContainerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in MaskRequestContainerActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MaskRequestContainerActivity.class
)
public interface MaskRequestContainerEntryPoint {
  void injectMaskRequestContainer(MaskRequestContainerActivity maskRequestContainerActivity);
}
