// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler (firebase-
// crashlytics, which no registry serves): only what the app names.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
