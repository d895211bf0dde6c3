/*
 * Consumer shared through INSTANCE that takes a Throwable and discards it, so errors passed here
 * have no effect.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;

public final class NoOpErrorCallback implements Consumer {
    public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
