// Stand-in for com.google.firebase.crashlytics.AnalyticsDeferredProxy (firebase-crashlytics, which
// no registry serves): only the members the app's copy of its deferred breadcrumb source reads
// (private in the library). No analytics connector is ever available here, so the source stays
// the disabled one and handlers are only recorded.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    public volatile BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
    public volatile AnalyticsEventLogger analyticsEventLogger;
}
