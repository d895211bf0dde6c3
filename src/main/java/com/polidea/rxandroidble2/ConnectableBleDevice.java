/*
 * Declares a String, a connection state and a connection Observable that takes a flag.
 */
package com.polidea.rxandroidble2;

import io.reactivex.Observable;

public interface ConnectableBleDevice {

    String c();

    RxBleConnection.RxBleConnectionState b();

    Observable<RxBleConnection> a(boolean explicitADV);
}
