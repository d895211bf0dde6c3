/*
 * Connects an optional view to a shared pc.a_2 that is kept in nc.a_2's field a, created when
 * absent, and handed to the ic.a_2 built here.
 */
package com.rd;

import androidx.annotation.Nullable;

import jc.b_2;

public class a_2 implements b_2.a_2 {
    public interface a_3 {
    }

    public a_3     c;
    public nc.a_2  a;
    public ic.a_2  b;

    public a_2(@Nullable a_3 c) {
        this.c = c;
        this.a = new nc.a_2();
        if (this.a.a == null) {
            this.a.a = new pc.a_2();
        }
        this.b = new ic.a_2(this.a.a, this);
    }

    public pc.a_2 a() {
        if (this.a.a == null) {
            this.a.a = new pc.a_2();
        }
        return this.a.a;
    }

    /**
     * With no view, this only stores the value; a non-null c must be a PageIndicatorView or the
     * cast throws.
     */
    public void b(@Nullable kc.a_2 value) {
        this.a.b.a = value;
        if (c != null) {
            ((PageIndicatorView)c).invalidate();
        }
    }
}
