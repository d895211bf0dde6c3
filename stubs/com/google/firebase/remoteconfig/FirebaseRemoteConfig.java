// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, which no
// registry serves): only the member the app calls. Nothing is ever fetched here, so activate()
// finds no newer config and answers false, as the library does then.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
