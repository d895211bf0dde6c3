/*
 * An RxJava error callback holding no state, so one shared INSTANCE can serve every subscription;
 * it prints each Throwable's stack trace.
 */
package app.hilt.map;

import io.reactivex.functions.Consumer;

public final class FragmentErrorConsumer implements Consumer {
    public static final FragmentErrorConsumer INSTANCE = new FragmentErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        th.printStackTrace();
    }
}
