// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (firebase-config, which
// no registry serves): only the member the app reads.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public class ConfigContainer {
    private final JSONArray abtExperiments = new JSONArray();

    public JSONArray getAbtExperiments() {
        return abtExperiments;
    }
}
