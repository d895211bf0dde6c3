// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, which no registry
// serves): only the members the app calls. Nothing is collected or sent.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private AnalyticsEventReceiver breadcrumbEventReceiver;
    private AnalyticsEventReceiver crashlyticsOriginEventReceiver;

    public void setBreadcrumbEventReceiver(AnalyticsEventReceiver receiver) {
        breadcrumbEventReceiver = receiver;
    }

    public void setCrashlyticsOriginEventReceiver(AnalyticsEventReceiver receiver) {
        crashlyticsOriginEventReceiver = receiver;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        // The stand-in receivers record nothing, so no message is passed on.
    }
}
