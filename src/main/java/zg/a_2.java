package zg;

import java.util.concurrent.atomic.AtomicReference;

import ng.b_2;
import ng.c_2;
import ng.j_2;
import ng.m_2;
import ng.o_2;

/**
 * Runs the source to completion, then continues with the fallback on the same observer. An error
 * from either source ends the stream at once.
 */
public final class a_2<R> extends j_2<R> {
    public final m_2<? extends R> b;
    public final c_2 a;

    public a_2(final c_2 source, final m_2<? extends R> fallback) {
        this.a = source;
        this.b = fallback;
    }

    @Override
    public void A(final o_2<? super R> observer) {
        final a_3<R> fallbackObserver = new a_3<>(observer, this.b);
        observer.c(fallbackObserver);
        this.a.a(fallbackObserver);
    }

    public static final class a_3<R> extends AtomicReference<pg.c_2> implements o_2<R>, b_2, pg.c_2
    {
        public final o_2<? super R> a;
        public m_2<? extends R> b;

        public a_3(final o_2<? super R> downstream, final m_2<? extends R> fallback) {
            this.b = fallback;
            this.a = downstream;
        }

        @Override
        public void a(final Throwable t) {
            this.a.a(t);
        }

        /**
         * b is cleared before the fallback is subscribed, so the fallback's own completion reaches
         * downstream instead of subscribing it again. With a null fallback, completion passes
         * straight through.
         */
        @Override
        public void b() {
            final m_2<? extends R> fallback = this.b;
            if (fallback == null) {
                this.a.b();
                return;
            }
            this.b = null;
            fallback.d(this);
        }

        @Override
        public void c(final pg.c_2 disposable) {
            sg.c_2.h(this, disposable);
        }

        @Override
        public void e() {
            sg.c_2.a(this);
        }

        @Override
        public void g(final R n) {
            this.a.g(n);
        }
    }
}
