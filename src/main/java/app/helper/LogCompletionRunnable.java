/*
 * RxJava completion Action that only writes a warning-level log line under the tag sendpulse.
 */
package app.helper;

import android.util.Log;

public final class LogCompletionRunnable implements io.reactivex.functions.Action {
    public static final LogCompletionRunnable INSTANCE = new LogCompletionRunnable();

    @Override
    public final void run() {
        Log.w("sendpulse", "completed");
    }
}
