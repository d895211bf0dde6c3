package zg;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import ng.j_2;
import ng.m_2;
import ng.o_2;
import ng.s_2;
import ng.u_2;

import pg.c_2;

import app.rx.functions.g_2;

/**
 * Waits for the single source's one value, maps it to a new source, and relays that source's
 * items, completion and error downstream.
 */
public final class b_2<T, R> extends j_2<R> {
    public final g_2<? super T, ? extends m_2<? extends R>> b;
    public final u_2<T> a;

    public b_2(final u_2<T> source, final g_2<? super T, ? extends m_2<? extends R>> mapper) {
        this.a = source;
        this.b = mapper;
    }

    @Override
    public void A(final o_2<? super R> observer) {
        // The observer gets the disposable before the source is subscribed, so it can cancel while
        // the subscription is still being set up.
        final a_2<T, R> flatMapSingleObserver = new a_2<>(observer, this.b);
        observer.c(flatMapSingleObserver);
        this.a.d(flatMapSingleObserver);
    }

    public static final class a_2<T, R> extends AtomicReference<c_2> implements o_2<R>, s_2<T>, c_2
    {
        public final o_2<? super R> a;
        public final g_2<? super T, ? extends m_2<? extends R>> b;

        public a_2(final o_2<? super R> downstream, final g_2<? super T, ? extends m_2<? extends R>> mapper) {
            this.a = downstream;
            this.b = mapper;
        }

        @Override
        public void a(final Throwable t) {
            this.a.a(t);
        }

        @Override
        public void b() {
            this.a.b();
        }

        @Override
        public void c(final c_2 disposable) {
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

        /**
         * If the mapper throws or returns null, the error goes downstream and nothing more is
         * subscribed. requireNonNull turns a null result into a NullPointerException, which the
         * catch below handles.
         */
        @Override
        public void onSuccess(final T t) {
            final m_2 mapped;
            try {
                final Object apply = this.b.a(t);
                Objects.requireNonNull(apply, "The mapper returned a null Publisher");
                mapped = (m_2)apply;
            }
            catch (Throwable t2) {
                qg.a_2.a(t2);
                this.a.a(t2);
                return;
            }
            mapped.d(this);
        }
    }
}
