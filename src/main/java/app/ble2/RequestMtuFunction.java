package app.ble2;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

/**
 * A function that requests an MTU of 517 on the given connection and then emits the connection.
 */
public final class RequestMtuFunction implements Function<Object, Object> {
    public final static RequestMtuFunction INSTANCE = new RequestMtuFunction();

    @Override
    public final Object apply(Object object) {
        RxBleConnection rxBleConnection = (RxBleConnection) object;
        ConnectionFunction connectionfun = new ConnectionFunction(rxBleConnection);
        // 517 is the largest MTU Android lets an app request, and the device may grant less. The
        // MTU result is replaced by the connection.
        Object src = rxBleConnection.requestMtu(517).map(connectionfun);

        return src;
    }
}
