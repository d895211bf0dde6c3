/*
 * Hilt module for the singleton component that carries the Context passed to its constructor;
 * ProvideContextFactory reads that field to supply a Context.
 */
package app.di.module;

import android.content.Context;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {

  public final Context context;

  public AppModule(Context context) {
    this.context = context;
  }
}
