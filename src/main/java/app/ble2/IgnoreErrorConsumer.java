package app.ble2;

import app.rx.functions.f_2;

/**
 * Discards the error it is given. The argument must be a Throwable or null.
 */
public final class IgnoreErrorConsumer implements f_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void f(Object object) {
        Throwable throwable = (Throwable) object;
    }
}
