package wg;

import java.util.concurrent.Callable;

public final class c_2 extends ng.a_2 {
    public final Callable<?> a;

    public c_2(Callable<?> callable) {
        this.a = callable;
    }

    @Override
    public final void i(ng.b_2 observer) {
        pg.c_2 disposable = pg.d_2.a();
        observer.c(disposable);
        try {
            // The value call returns is discarded. Only whether it throws chooses between
            // observer.a and observer.b.
            this.a.call();
        } catch (Throwable error) {
            qg.a_2.a(error);
            if (!((pg.e_2) disposable).a()) {
                observer.a(error);
            } else {
                jh.a_2.b(error);
            }
            return;
        }
        if (!((pg.e_2) disposable).a()) {
            observer.b();
        }
    }
}
