// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, which no
// registry serves): only the members the app's copies of its fetch and activate steps call. Nothing
// is ever fetched here, so activate() finds no newer config and answers false, as the library does
// then. The app's own configuration values come from the remote-config stand-in config.RemoteConfig.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
    public FirebaseABTesting firebaseAbt;
    public ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray abtExperimentsJson) throws JSONException {
        List<Map<String, String>> experimentInfoMaps = new ArrayList<>();
        for (int index = 0; index < abtExperimentsJson.length(); index++) {
            Map<String, String> experimentInfo = new HashMap<>();
            JSONObject abtExperimentJson = abtExperimentsJson.getJSONObject(index);
            Iterator<String> keys = abtExperimentJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                experimentInfo.put(key, abtExperimentJson.getString(key));
            }
            experimentInfoMaps.add(experimentInfo);
        }
        return experimentInfoMaps;
    }
}
