/*
 * Fluent builder over an l0_2 message held in the inherited field b. All methods that return the
 * builder, except clearMessage, delegate to one static method of l0_2 on b and return this for
 * chaining. Each of those methods first checks the inherited flag c and, if it is set, calls i()
 * and clears c before b is used. Methods that return data, such as getName, getItem and
 * getEventList, read b directly without that check. Both constructors seed the builder from
 * l0_2.A1().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.p0_2;

import java.util.Collections;
import java.util.List;

public final class MeasurementEventBuilder extends f1_2<l0_2, MeasurementEventBuilder> {
    public MeasurementEventBuilder() {
        super(l0_2.A1());
    }

    /**
     * The marker is not read; this behaves like the no-argument constructor.
     */
    public MeasurementEventBuilder(final BuilderMarker marker) {
        super(l0_2.A1());
    }

    public final MeasurementEventBuilder setLastUpdateTime(final long value) {
        // If c is set, i() runs and c becomes false before b is used, so i() runs at most once
        // until c is set again; every mutator here repeats this before its l0_2 call.
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.B0(this.b, value);
        return this;
    }

    /**
     * Readers go straight to b without the c check, so they see b as it stands.
     */
    public final String getName() {
        return this.b.D1();
    }

    public final String getOrigin() {
        return this.b.y();
    }

    public final String getDestination() {
        return this.b.z();
    }

    /**
     * No bounds check here; any range failure comes from b.B1, as it does from b.y1 in getEvent.
     */
    public final p0_2 getItem(final int index) {
        return this.b.B1(index);
    }

    public final int getItemCount() {
        return this.b.i1();
    }

    public final List<g0_2> getEventList() {
        // Wraps b.G() in an unmodifiable list, so add or remove on the result throws
        // UnsupportedOperationException; getItemList does the same for b.H().
        return Collections.unmodifiableList(this.b.G());
    }

    public final List<p0_2> getItemList() {
        return Collections.unmodifiableList(this.b.H());
    }

    public final int getValueCount() {
        return this.b.m1();
    }

    public final long getTimestamp() {
        return this.b.r1();
    }

    public final long getEndTimestamp() {
        return this.b.v1();
    }

    public final g0_2 getEvent(final int index) {
        return this.b.y1(index);
    }

    public final MeasurementEventBuilder addAllEvents(final Iterable<? extends e0_2> values) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // The whole Iterable goes to l0_2.e0 in one call, so the c check runs once per batch, not
        // per element.
        l0_2.e0(this.b, values);
        return this;
    }

    public final MeasurementEventBuilder addAllBundles(final Iterable<? extends g0_2> values) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // Takes g0_2 values, the element type getEventList returns, and passes the batch to
        // l0_2.u0.
        l0_2.u0(this.b, values);
        return this;
    }

    public final MeasurementEventBuilder addAllTags(final Iterable<? extends Integer> values) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // The boxed Integers go to l0_2.N as given; how null elements are handled is up to that
        // call.
        l0_2.N(this.b, values);
        return this;
    }

    public final MeasurementEventBuilder addBundleBuilder(final EventBuilder builder) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // Passes the value of builder.g() rather than the EventBuilder itself.
        l0_2.O(this.b, builder.g());
        return this;
    }

    public final MeasurementEventBuilder getBundle(final ItemBuilder builder) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // Appends rather than reads: builder.g() goes to the same l0_2.y0 call that addItem makes
        // with a ready p0_2.
        l0_2.y0(this.b, builder.g());
        return this;
    }

    public final MeasurementEventBuilder addItem(final p0_2 item) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.y0(this.b, item);
        return this;
    }

    public final MeasurementEventBuilder clearTags() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.X(this.b);
        return this;
    }

    public final MeasurementEventBuilder clearBundles() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.f0(this.b);
        return this;
    }

    public final MeasurementEventBuilder clearLabels() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.J(this.b);
        return this;
    }

    public final MeasurementEventBuilder setOriginName(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // String setters like this one pass value through unchecked, so what happens with null is
        // decided by l0_2.M.
        l0_2.M(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setCreatedTime(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.C0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setStartTime(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.k0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearPriority() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.T(this.b);
        return this;
    }

    public final MeasurementEventBuilder clearOrigin() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.E0(this.b);
        return this;
    }

    public final MeasurementEventBuilder setPriority(final int value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.K(this.b, value);
        return this;
    }

    /**
     * Writes rather than reads: the int goes to l0_2.w0 and the builder comes back for chaining.
     */
    public final MeasurementEventBuilder getBlob(final int value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.w0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearBlob() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.v0(this.b);
        return this;
    }

    public final MeasurementEventBuilder setTimeout(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.D0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setSequence(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.P0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setRecordedTime(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.Q(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearEvents() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.i0(this.b);
        return this;
    }

    public final MeasurementEventBuilder setEventName(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.g0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setSource(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.s0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setDestination(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.c0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setLocale(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.M0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setDebug(final boolean value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // setDebug and setEnabled both take a boolean but go to different statics, U here and d0
        // in setEnabled.
        l0_2.U(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setLabel(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.I0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearCategories() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.G0(this.b);
        return this;
    }

    public final MeasurementEventBuilder setCapacity(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.F0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setRegion(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.W(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setSize(final int value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // The int is passed to l0_2.L0 with no range check in this class.
        l0_2.L0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setVersion(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.K0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setFlags(final int value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.h0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearValue() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.V(this.b);
        return this;
    }

    public final MeasurementEventBuilder setLevel(final int value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.Z(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearSize() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.b0(this.b);
        return this;
    }

    public final MeasurementEventBuilder setDuration(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.Y(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setEndTime(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.I(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setAppId(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.N0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setEventAt(final int index, final EventBuilder builder) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // Replaces the entry at index with builder.g(); index validity is left to l0_2.L, as
        // setItemAt leaves it to l0_2.x0.
        l0_2.L(this.b, index, builder.g());
        return this;
    }

    public final MeasurementEventBuilder setItemAt(final int index, final p0_2 item) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.x0(this.b, index, item);
        return this;
    }

    public final MeasurementEventBuilder setPackageName(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.t0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setTopic(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.O0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setUserId(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.J0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearEnabled() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.j0(this.b);
        return this;
    }

    public final MeasurementEventBuilder setRetries(final int value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.z0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setEnabled(final boolean value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.d0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setTag(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.S(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setTtl(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        // Long setters here pass the value unchanged, with no sign, range or unit handling in this
        // class.
        l0_2.P(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setOffset(final long value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.A0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder setPlatform(final String value) {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.a0(this.b, value);
        return this;
    }

    public final MeasurementEventBuilder clearStatus() {
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2.H0(this.b);
        return this;
    }

    // Always ends by throwing a NullPointerException.
    public final MeasurementEventBuilder clearMessage() {
        // The c check runs before the throw, so a failed call still runs i() and leaves c false.
        if (this.c) {
            this.i();
            this.c = false;
        }
        l0_2 message = this.b;
        int fieldValue = l0_2.zza;
        throw null;
    }
}
