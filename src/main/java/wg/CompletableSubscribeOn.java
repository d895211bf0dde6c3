/*
 * Moves the subscription to a Completable source onto a Scheduler, while completion and errors go
 * downstream on whatever thread the source emits them. subscribeActual builds one a_2 and hands it
 * downstream as its Disposable. It then schedules that same a_2 as a Runnable, whose run
 * subscribes the source with a_2 as the observer. The source's Disposable lands in a_2's own
 * AtomicReference and the scheduled task's Disposable lands in its SequentialDisposable, so one
 * dispose cancels whichever stage is live.
 */
package wg;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Scheduler;

import io.reactivex.internal.disposables.SequentialDisposable;

public final class CompletableSubscribeOn extends Completable {
    public final CompletableSource a;
    public final Scheduler b;

    public CompletableSubscribeOn(CompletableSource source, Scheduler scheduler) {
        this.a = source;
        this.b = scheduler;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        // Downstream gets task before the schedule call. The scheduled work is kept in task.b,
        // which e() also passes to sg.c_2.a.
        a_2 task = new a_2(observer, this.a);
        observer.onSubscribe(task);
        // If downstream disposed task inside onSubscribe, task.b is already disposed, and replace
        // then disposes the fresh scheduled Disposable at once.
        DisposableHelper.replace(task.b, this.b.scheduleDirect(task));
    }

    /**
     * Only the subscription to source moves to scheduler. Terminal events are forwarded directly
     * without rescheduling.
     */
    public static final class a_2 extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver a;
        public final CompletableSource c;
        public final SequentialDisposable b;

        public a_2(CompletableObserver downstream, CompletableSource source) {
            this.a = downstream;
            this.c = source;
            this.b = new SequentialDisposable();
        }

        @Override
        public final void dispose() {
            // Both slots are cleared: the first ends a running source subscription, and the second
            // cancels a scheduled run that has not started.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.b);
        }

        @Override
        public final boolean isDisposed() {
            // Only the source slot is checked, which dispose sets even when run never happened.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            this.a.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            this.a.onError(error);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // After a dispose, setOnce disposes the incoming Disposable at once, so a source
            // subscribed late is cancelled immediately.
            DisposableHelper.setOnce(this, disposable);
        }

        // Subscribes to the source on the scheduler.
        @Override
        public final void run() {
            this.c.subscribe(this);
        }
    }
}
