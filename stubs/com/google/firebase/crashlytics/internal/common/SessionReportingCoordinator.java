// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
// (firebase-crashlytics, which no registry serves): the app's copy of its report-enqueued callback
// only names the type. Nothing is collected or sent.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
}
