/*
 * Predicate that passes every adapter state except STATE_ON; the input must be a BleAdapterState
 * or the cast throws ClassCastException.
 */
package com.polidea.rxandroidble2;

import io.reactivex.functions.Predicate;

public class AdapterNotOnFilter implements Predicate {
    public final RxBleClientImpl a;

    public AdapterNotOnFilter(RxBleClientImpl client) {
        this.a = client;
    }

    @Override
    public boolean test(Object event) throws Exception {
        return (RxBleAdapterStateObservable.BleAdapterState) event != RxBleAdapterStateObservable.BleAdapterState.STATE_ON;
    }
}
