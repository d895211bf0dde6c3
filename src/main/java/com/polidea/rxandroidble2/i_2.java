package com.polidea.rxandroidble2;

public class i_2 implements rg.h_2 {
    public final g_2 a;

    public i_2(g_2 client) {
        this.a = client;
    }

    /**
     * Lets through every event except d_2.b_2.c, and g_2 turns each one it passes into a scan
     * error.
     */
    @Override
    public boolean test(Object event) throws Exception {
        return (d_2.b_2) event != d_2.b_2.c;
    }
}
