package wg;

import java.util.concurrent.atomic.AtomicReference;

import ng.p_2;

import sg.g_2;

public final class f_2 extends ng.a_2 {
    public final ng.c_2 a;
    public final p_2 b;

    public f_2(ng.c_2 source, p_2 scheduler) {
        this.a = source;
        this.b = scheduler;
    }

    @Override
    public final void i(ng.b_2 observer) {
        // Downstream gets task before the schedule call. The scheduled work is kept in task.b,
        // which e() also passes to sg.c_2.a.
        a_2 task = new a_2(observer, this.a);
        observer.c(task);
        sg.c_2.h(task.b, this.b.c(task));
    }

    /**
     * Only the subscription to source moves to scheduler. Terminal events are forwarded directly
     * without rescheduling.
     */
    public static final class a_2 extends AtomicReference<pg.c_2> implements ng.b_2, pg.c_2, Runnable {
        public final ng.b_2 a;
        public final ng.c_2 c;
        public final g_2 b;

        public a_2(ng.b_2 downstream, ng.c_2 source) {
            this.a = downstream;
            this.c = source;
            this.b = new g_2();
        }

        @Override
        public final void e() {
            sg.c_2.a(this);
            sg.c_2.a(this.b);
        }

        @Override
        public final void b() {
            this.a.b();
        }

        @Override
        public final void a(Throwable error) {
            this.a.a(error);
        }

        @Override
        public final void c(pg.c_2 disposable) {
            sg.c_2.q(this, disposable);
        }

        // Subscribes to the source on the scheduler.
        @Override
        public final void run() {
            this.c.a(this);
        }
    }
}
