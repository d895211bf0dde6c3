/*
 * Declares the root Dagger component, whose @Singleton bindings get one instance for the
 * component's lifetime. ApplicationInjector lets the Application be injected. The Hilt manager
 * entry points let Hilt build the activity-retained and service subcomponents from this root.
 */
package app.di;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.internal.GeneratedComponent;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import javax.inject.Singleton;

@Component
@Singleton
public abstract class AppSingletonComponent
  implements SingletonComponent,
  ApplicationInjector,
  FragmentGetContextFix.FragmentGetContextFixEntryPoint,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  ServiceComponentManager.ServiceComponentBuilderEntryPoint,
  GeneratedComponent {
}
