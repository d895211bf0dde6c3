/*
 * Empty marker interface kept by the SDK annotation; it declares no methods.
 */
package connection;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ApiOptionsMarker {
}
