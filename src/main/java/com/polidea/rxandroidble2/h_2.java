package com.polidea.rxandroidble2;

import com.polidea.rxandroidble2.exceptions.BleScanException;

public class h_2 implements rg.g_2 {

    public final g_2 a;

    public h_2(g_2 client) {
        this.a = client;
    }

    /**
     * The event is ignored. Every stop event that gets this far becomes a scan error with code 1.
     */
    @Override
    public Object a(Object event) throws Exception {
        return new yg.b_2<>(new BleScanException(1));
    }
}
