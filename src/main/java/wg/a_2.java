package wg;

import io.reactivex.exceptions.CompositeException;

/**
 * Runs callback on each terminal event of source before passing that event downstream.
 */
public final class a_2 extends ng.a_2 {
    public final ng.c_2 a;
    public final rg.f_2<? super Throwable> b;

    public a_2(ng.c_2 source, rg.f_2<? super Throwable> callback) {
        this.a = source;
        this.b = callback;
    }

    @Override
    public final void i(ng.b_2 observer) {
        this.a.a(new a_3(observer));
    }

    public final class a_3 implements ng.b_2 {
        public final ng.b_2 a;

        public a_3(ng.b_2 downstream) {
            this.a = downstream;
        }

        @Override
        public final void a(Throwable error) {
            Throwable delivered;
            // If callback throws, downstream still gets an error: a CompositeException of the
            // original error and the callback's.
            try {
                a_2.this.b.f(error);
                delivered = error;
            } catch (Throwable ex) {
                qg.a_2.a(ex);
                delivered = new CompositeException(error, ex);
            }
            this.a.a(delivered);
        }

        // Completion is passed to the callback as a null error.
        @Override
        public final void b() {
            // A throwing callback turns completion into an error, and completion is then not sent.
            try {
                a_2.this.b.f(null);
            } catch (Throwable ex) {
                qg.a_2.a(ex);
                this.a.a(ex);
                return;
            }
            this.a.b();
        }

        @Override
        public final void c(pg.c_2 disposable) {
            this.a.c(disposable);
        }
    }
}
