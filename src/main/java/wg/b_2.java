package wg;

public final class b_2 extends ng.a_2 {
    public final rg.a_2 a;

    public b_2(rg.a_2 action) {
        this.a = action;
    }

    @Override
    public final void i(ng.b_2 observer) {
        // observer gets the disposable before action runs. Terminal calls then depend on its a()
        // being false.
        pg.c_2 disposable = pg.d_2.a();
        observer.c(disposable);
        try {
            this.a.run();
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
