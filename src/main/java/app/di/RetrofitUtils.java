/*
 * Builds a Retrofit service proxy for a base URL from a builder the caller supplies, checking for
 * null before and after.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RetrofitUtils {

  public static Object createService(Retrofit.Builder baseBuilder, String builderName, String baseUrl, final Class<?> build, final String description) {
    Intrinsics.checkNotNullParameter(baseBuilder, builderName);
    // The URL is set on the passed builder itself, so a builder shared between calls keeps the
    // last URL it was given.
    baseBuilder.baseUrl(baseUrl);
    final Object api = baseBuilder.build().create(build);
    Intrinsics.checkNotNullExpressionValue(api, description);
    return api;
  }
}
