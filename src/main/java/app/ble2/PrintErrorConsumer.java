/*
 * Error consumer that prints the given Throwable's stack trace; it holds no state, so one INSTANCE
 * serves everywhere.
 */
package app.ble2;

import io.reactivex.functions.Consumer;

public final class PrintErrorConsumer implements Consumer<Object> {

    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        error.printStackTrace();
    }
}
