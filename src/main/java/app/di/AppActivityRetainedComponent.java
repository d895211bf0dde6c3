package app.di;

import app.hilt.ComponentMarker;
import app.retained.RetainedEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

/**
 * A component whose lifetime is the life of the activity retained component.
 */
@Subcomponent
@ActivityRetainedScoped
public abstract class AppActivityRetainedComponent
  implements RetainedEntryPoint,
  ActivityComponentManager.ActivityComponentBuilderEntryPoint,
  ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
  ComponentMarker {
}
