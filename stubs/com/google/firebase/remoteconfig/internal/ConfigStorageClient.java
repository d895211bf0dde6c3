// Stand-in for com.google.firebase.remoteconfig.internal.ConfigStorageClient (firebase-config,
// which no registry serves): only the members the app reads.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public Context context;
    public String fileName;
}
