/*
 * Logs RxJava errors under the "Application" tag and picks the message by exception type; nothing
 * is rethrown, so every error reaching accept ends as a log line.
 */
package app.di;

import android.util.Log;

import com.polidea.rxandroidble2.exceptions.BleException;
import com.caldetra.guvenlekal.Application;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

public final class RxErrorHandler implements Consumer<Throwable> {

  public static final RxErrorHandler INSTANCE = new RxErrorHandler();

  @Override
  public final void accept(final Throwable t) {
    Application application = Application.application;
    Intrinsics.checkNotNullParameter(t, "throwable");
    // Checks run in order. OnErrorNotImplementedException and UndeliverableException log only
    // their cause, while any other throwable is logged whole. An UndeliverableException whose
    // cause is a BleException gets its own message, so those failures can be told apart.
    if (t instanceof OnErrorNotImplementedException) {
      Log.e("Application", "RxJavaPlugins.setErrorHandler OnErrorNotImplementedException", t.getCause());
    } else {
      boolean isUndeliverable = t instanceof UndeliverableException;
      if (isUndeliverable && t.getCause() instanceof BleException) {
        Log.e("Application", "RxJavaPlugins.setErrorHandler UndeliverableException BleException", t.getCause());
      } else if (isUndeliverable) {
        Log.e("Application", "RxJavaPlugins.setErrorHandler UndeliverableException", t.getCause());
      } else {
        Log.e("Application", "RxJavaPlugins.setErrorHandler", t);
      }
    }
  }
}
