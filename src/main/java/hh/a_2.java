/*
 * H returns a new p0_2 that wraps a source. The source is this observable, or, when this is an
 * n0_2, a new m0_2 built from its e() value.
 */
package hh;

import ah.m0_2;
import ah.n0_2;
import ah.p0_2;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.SchedulerSupport;

import ng.j_2;

import pg.c_2;

import app.rx.functions.f_2;

public abstract class a_2<T> extends j_2<T> {
    public abstract void G(@NonNull f_2<? super c_2> subscription);

    @CheckReturnValue
    @SchedulerSupport("none")
    @NonNull
    public j_2<T> H() {
        j_2<T> source;
        // Only an n0_2 instance is replaced by m0_2 before wrapping.
        if (this instanceof n0_2) {
            source = new m0_2(((n0_2)this).e());
        } else {
            source = this;
        }
        return new p0_2(source);
    }
}
