/*
 * Builder over u_2 whose two constructors both start from u_2.v(); the marker argument goes
 * unread.
 */
package app.measurement;

import androidx.preference.a_2;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.u_2;

public final class ConfigBuilder extends f1_2<u_2, ConfigBuilder> {

    public ConfigBuilder() {
        super(u_2.v());
    }

    public ConfigBuilder(a_2 marker) {
        super(u_2.v());
    }
}
