/*
 * RxJava function that checks a scan result is not null and returns it unchanged; an input of any
 * other type fails the cast with ClassCastException.
 */
package app.ble.scan;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ScanResultIdentity implements Function<Object, Object> {
    public static final ScanResultIdentity INSTANCE = new ScanResultIdentity();

    @Override
    final public Object apply(Object obj) {
        com.polidea.rxandroidble2.scan.ScanResult result = (com.polidea.rxandroidble2.scan.ScanResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        return result;

    }
}
