package app.ble2;

import app.rx.functions.f_2;

/**
 * Prints the stack trace of the error it is given. The argument must not be null.
 */
public final class PrintErrorConsumer implements f_2 {

    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    @Override
    public final void f(Object obj) {
        Throwable error = (Throwable) obj;
        error.printStackTrace();
    }
}
