package wg;

import java.util.concurrent.atomic.AtomicReference;

import ng.p_2;

public final class d_2 extends ng.a_2 {
    public final ng.c_2 a;
    public final p_2 b;

    public d_2(ng.c_2 source, p_2 scheduler) {
        this.a = source;
        this.b = scheduler;
    }

    @Override
    public final void i(ng.b_2 observer) {
        this.a.a(new a_2(observer, this.b));
    }

    /**
     * Stores the terminal event and replays it from run on scheduler. c holds a pending error, and
     * null means completion.
     */
    public static final class a_2 extends AtomicReference<pg.c_2> implements ng.b_2, pg.c_2, Runnable {
        public final ng.b_2 a;
        public Throwable c;
        public final p_2 b;

        public a_2(ng.b_2 downstream, p_2 scheduler) {
            this.a = downstream;
            this.b = scheduler;
        }

        @Override
        public final void e() {
            sg.c_2.a(this);
        }

        @Override
        public final void b() {
            sg.c_2.h(this, this.b.c(this));
        }

        @Override
        public final void a(Throwable error) {
            // c is written before scheduling because run reads it to choose error or completion.
            this.c = error;
            sg.c_2.h(this, this.b.c(this));
        }

        @Override
        public final void c(pg.c_2 disposable) {
            if (sg.c_2.q(this, disposable)) {
                this.a.c(this);
            }
        }

        // Delivers the stored terminal event on the scheduler.
        @Override
        public final void run() {
            Throwable error = this.c;
            if (error != null) {
                // Clearing c first means a second run delivers completion rather than the same
                // error twice.
                this.c = null;
                this.a.a(error);
                return;
            }
            this.a.b();
        }
    }
}
