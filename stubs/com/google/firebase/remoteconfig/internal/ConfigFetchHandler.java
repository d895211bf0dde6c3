// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (firebase-config
// internals, which no registry serves): only the type the app names.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
