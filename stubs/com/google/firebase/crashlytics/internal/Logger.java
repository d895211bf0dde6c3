// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, which no registry
// serves): only the members the app calls. Nothing is collected or sent.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, null);
        }
    }

    public void w(String text) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, text, null);
        }
    }
}
