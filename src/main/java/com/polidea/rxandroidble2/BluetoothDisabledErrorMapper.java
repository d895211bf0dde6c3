/*
 * Function whose result never depends on its input: each call builds a fresh MaybeError around a
 * new BleScanException(1).
 */
package com.polidea.rxandroidble2;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeError;
import com.polidea.rxandroidble2.exceptions.BleScanException;

public class BluetoothDisabledErrorMapper implements Function {

    public final RxBleClientImpl a;

    public BluetoothDisabledErrorMapper(RxBleClientImpl client) {
        this.a = client;
    }

    @Override
    public Object apply(Object event) throws Exception {
        return new MaybeError<>(new BleScanException(1));
    }
}
