package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.internal.GeneratedComponent;

import dagger.Subcomponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

/**
 * A component whose lifetime is the life of the activity retained component.
 */
@Subcomponent
@ActivityRetainedScoped
public abstract class AppActivityRetainedComponent
  implements ActivityRetainedComponent,
  ActivityComponentManager.ActivityComponentBuilderEntryPoint,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
  GeneratedComponent {
}
