/*
 * Builder for m0_2 starting from m0_2.s(); the marker argument goes unread.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.m0_2;

public final class RuleBuilder extends f1_2<m0_2, RuleBuilder> {

    public RuleBuilder(BuilderMarker marker) {
        super(m0_2.s());
    }
}
