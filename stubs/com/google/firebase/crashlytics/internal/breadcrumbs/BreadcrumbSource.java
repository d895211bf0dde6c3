// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource (firebase-
// crashlytics, which no registry serves): only what the app names.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler);
}
