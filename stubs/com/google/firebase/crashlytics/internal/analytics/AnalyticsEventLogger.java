// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, which no registry
// serves): only the members the app calls. Nothing is collected or sent.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
