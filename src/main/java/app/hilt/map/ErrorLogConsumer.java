/*
 * A stateless RxJava error consumer that casts each received item to Throwable and prints its
 * stack trace.
 */
package app.hilt.map;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        th.printStackTrace();
    }
}
