// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent (firebase-
// crashlytics, which no registry serves): only the type the app names.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
