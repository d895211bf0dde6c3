// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (firebase-config, which
// no registry serves): only the members the app reads and sets.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public Task<ConfigContainer> cachedContainerTask;
    public ConfigStorageClient storageClient = new ConfigStorageClient();
}
