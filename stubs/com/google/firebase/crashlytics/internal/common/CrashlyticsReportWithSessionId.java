// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
// (firebase-crashlytics, which no registry serves): only the members the app's copy of the
// report-enqueued callback reads. Nothing is collected or sent.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();

    public abstract File getReportFile();
}
