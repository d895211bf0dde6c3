package wg;

import io.reactivex.exceptions.CompositeException;

public final class e_2 extends ng.a_2 {
    public final ng.c_2 a;
    public final rg.f_2<? super pg.c_2> b;
    public final rg.f_2<? super Throwable> c;
    public final rg.a_2 d;
    public final rg.a_2 e;
    public final rg.a_2 f;
    public final rg.a_2 g;

    /**
     * Completion runs onComplete, onAfterTerminate, downstream, then onFinally. Error runs
     * onError, onAfterTerminate, downstream, then onFinally. Disposal runs onDispose before
     * disposing upstream.
     */
    public e_2(ng.c_2 source, rg.f_2<? super pg.c_2> onSubscribe, rg.f_2<? super Throwable> onError, rg.a_2 onComplete, rg.a_2 onAfterTerminate, rg.a_2 onFinally, rg.a_2 onDispose) {
        this.a = source;
        this.b = onSubscribe;
        this.c = onError;
        this.d = onComplete;
        this.e = onAfterTerminate;
        this.f = onFinally;
        this.g = onDispose;
    }

    @Override
    public final void i(ng.b_2 observer) {
        this.a.a(new a_2(observer));
    }

    public final class a_2 implements ng.b_2, pg.c_2 {
        public final ng.b_2 a;
        public pg.c_2 b;

        public a_2(ng.b_2 downstream) {
            this.a = downstream;
        }

        @Override
        public final void e() {
            // A throwing onDispose goes to jh.a_2.b, and upstream is still disposed.
            try {
                e_2.this.g.run();
            } catch (Throwable error) {
                qg.a_2.a(error);
                jh.a_2.b(error);
            }
            this.b.e();
        }

        @Override
        public final void b() {
            // Skipped entirely when b is DISPOSED, which c sets if onSubscribe threw.
            if (this.b != sg.c_2.DISPOSED) {
                // If onComplete or onAfterTerminate throws, downstream gets that error instead of
                // completion, and onFinally never runs.
                try {
                    e_2.this.d.run();
                    e_2.this.e.run();
                } catch (Throwable error) {
                    qg.a_2.a(error);
                    this.a.a(error);
                    return;
                }
                this.a.b();
                try {
                    e_2.this.f.run();
                } catch (Throwable error) {
                    qg.a_2.a(error);
                    jh.a_2.b(error);
                }
            }
        }

        @Override
        public final void a(Throwable error) {
            Throwable delivered;
            // After a failed onSubscribe, the error bypasses every callback and goes to jh.a_2.b.
            if (this.b == sg.c_2.DISPOSED) {
                jh.a_2.b(error);
                return;
            }
            // If onError throws, onAfterTerminate is skipped and both errors are merged into a
            // CompositeException. Unlike completion, onFinally still runs.
            try {
                e_2.this.c.f(error);
                e_2.this.e.run();
                delivered = error;
            } catch (Throwable ex) {
                qg.a_2.a(ex);
                delivered = new CompositeException(error, ex);
            }
            this.a.a(delivered);
            try {
                e_2.this.f.run();
            } catch (Throwable ex) {
                qg.a_2.a(ex);
                jh.a_2.b(ex);
            }
        }

        @Override
        public final void c(pg.c_2 disposable) {
            // If onSubscribe throws, upstream is disposed and b is marked DISPOSED. Downstream
            // then gets sg.d_2.INSTANCE before the error.
            try {
                e_2.this.b.f(disposable);
            } catch (Throwable error) {
                qg.a_2.a(error);
                disposable.e();
                this.b = sg.c_2.DISPOSED;
                ng.b_2 downstream = this.a;
                downstream.c(sg.d_2.INSTANCE);
                downstream.a(error);
                return;
            }
            if (sg.c_2.s(this.b, disposable)) {
                this.b = disposable;
                this.a.c(this);
            }
        }
    }
}
