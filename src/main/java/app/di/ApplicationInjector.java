/*
 * Declares a member-injection method for the Application class and installs it in the singleton
 * component, so AppSingletonComponent implements it.
 */
package app.di;

import com.caldetra.guvenlekal.Application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Application.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {
  void inject(Application application);
}
