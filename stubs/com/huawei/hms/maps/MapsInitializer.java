// Stand-in for Huawei Map Kit's MapsInitializer (com.huawei.hms:maps, which no registry serves):
// only the members the app calls.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
