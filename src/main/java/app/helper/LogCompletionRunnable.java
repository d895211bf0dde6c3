package app.helper;

import android.util.Log;

public final class LogCompletionRunnable implements rg.a_2 {
    public static final LogCompletionRunnable INSTANCE = new LogCompletionRunnable();

    @Override
    public final void run() {
        Log.w("sendpulse", "completed");
    }
}
