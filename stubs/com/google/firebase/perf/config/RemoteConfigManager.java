// Stand-in for com.google.firebase.perf.config.RemoteConfigManager (firebase-perf, which no
// registry serves): only the members the app's fetch callbacks use. In the library
// syncConfigValues is handed the newly fetched remote config values after a successful fetch, and
// a failed fetch resets the last fetch time to "never".
package com.google.firebase.perf.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigManager {
    public static final long FETCH_NEVER_HAPPENED_TIMESTAMP_MS = 0;

    public long firebaseRemoteConfigLastFetchTimestampMs = FETCH_NEVER_HAPPENED_TIMESTAMP_MS;
    private final Map<String, Object> allRcConfigMap = new ConcurrentHashMap<>();

    public void syncConfigValues(Map<String, ?> newlyFetchedMap) {
        allRcConfigMap.putAll(newlyFetchedMap);
        allRcConfigMap.keySet().retainAll(newlyFetchedMap.keySet());
    }
}
