package com.polidea.rxandroidble2;

import ng.j_2;

public interface k_2 {

    String c();

    RxBleConnection.a_2 b();

    /**
     * The connection is delivered as a stream, and the flag is passed through as given.
     */
    j_2<RxBleConnection> a(boolean explicitADV);
}
