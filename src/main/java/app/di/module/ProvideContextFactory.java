/*
 * Supplies the Context stored in an AppModule and fails fast with a NullPointerException if the
 * module holds null.
 */
package app.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

@DaggerGenerated
public final class ProvideContextFactory {

  public static Context provideContext(AppModule instance) {
    Context context = instance.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
