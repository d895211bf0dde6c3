// Stand-in for com.google.firebase.perf.config.RemoteConfigManager (firebase-perf, which no
// registry serves): only the member the app's fetch-success callback calls. In the library
// syncConfigValues is handed the newly fetched remote config values after a successful fetch.
package com.google.firebase.perf.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigManager {
    private final Map<String, Object> allRcConfigMap = new ConcurrentHashMap<>();

    public void syncConfigValues(Map<String, ?> newlyFetchedMap) {
        allRcConfigMap.putAll(newlyFetchedMap);
        allRcConfigMap.keySet().retainAll(newlyFetchedMap.keySet());
    }
}
