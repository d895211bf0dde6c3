/*
 * Builds a content URI under the phenotype authority for a fixed package name once. It caches that
 * URI in a static ArrayMap keyed by the name and returns the cached Uri on later calls.
 */
package app.measurement;

import android.net.Uri;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

public final class PhenotypeUriCache {
    @GuardedBy("PhenotypeUriCache.class")
    public static final ArrayMap<String, Uri> cache = new ArrayMap<String, Uri>();

    // The argument is ignored; the URI for the measurement package is always returned.
    public static synchronized Uri getUri(String str) {
        // Runs under the class lock named in GuardedBy, so concurrent first calls create and store
        // only one Uri.
        Uri orDefault = cache.getOrDefault("com.google.android.gms.measurement", null);
        if (orDefault == null) {
            String encode = Uri.encode("com.google.android.gms.measurement");
            orDefault = Uri.parse(encode.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encode) : new String("content://com.google.android.gms.phenotype/"));
            cache.put("com.google.android.gms.measurement", orDefault);
        }
        return orDefault;
    }
}
