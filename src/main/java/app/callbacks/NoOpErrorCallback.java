package app.callbacks;

import app.rx.functions.ThrowingConsumer;

public final class NoOpErrorCallback implements ThrowingConsumer {
    public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

    /**
     * The Throwable is ignored. A non-Throwable argument still fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
