/*
 * Entry point declaring one injection method for ValraDexActivity, resolved against the activity
 * component.
 */
package app.binding;

import com.caldetra.guvenlekal.ui.activity.ValraDexActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in ValraDexActivity's activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ValraDexActivity.class
)
public interface ValraDexActivityEntryPoint {
  /**
   * Calling this on the activity component populates the given activity's injected members; Hilt
   * supplies the implementation.
   */
  void injectValraDex(ValraDexActivity valraDexActivity);
}
