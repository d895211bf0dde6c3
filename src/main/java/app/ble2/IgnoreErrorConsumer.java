/*
 * Error consumer that casts the value to Throwable and otherwise does nothing, so errors are
 * dropped.
 */
package app.ble2;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Object> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object object) {
        Throwable throwable = (Throwable) object;
    }
}
