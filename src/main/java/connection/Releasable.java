/*
 * SDK-kept interface for objects that free their resources through release().
 */
package connection;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface Releasable {
    @KeepForSdk
    void release();
}
