package app.hilt.map;

import app.rx.functions.f_2;

public final class FragmentErrorConsumer implements f_2 {
    public static final FragmentErrorConsumer INSTANCE = new FragmentErrorConsumer();

    @Override
    public final void f(Object o) {
        // A non-Throwable argument throws ClassCastException; errors are only printed, never
        // rethrown.
        Throwable th = (Throwable) o;
        th.printStackTrace();
    }
}
