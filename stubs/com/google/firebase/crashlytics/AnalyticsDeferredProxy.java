// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, which no registry
// serves): only the members the app calls. Nothing is collected or sent.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
    public volatile BreadcrumbSource breadcrumbSource;
    public volatile AnalyticsEventLogger analyticsEventLogger;
}
