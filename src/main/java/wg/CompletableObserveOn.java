/*
 * A Completable operator that moves delivery of the source's terminal event onto a given
 * Scheduler. The inner observer is both the Disposable handed downstream and the Runnable it
 * schedules. On error or completion it records the outcome and schedules itself, and run then
 * calls the downstream observer on the scheduler.
 */
package wg;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Scheduler;

public final class CompletableObserveOn extends Completable {
    public final CompletableSource a;
    public final Scheduler b;

    public CompletableObserveOn(CompletableSource source, Scheduler scheduler) {
        this.a = source;
        this.b = scheduler;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        this.a.subscribe(new a_2(observer, this.b));
    }

    /**
     * Extends AtomicReference so that it holds the current disposable: first the upstream one,
     * then the scheduled task once a terminal event arrives.
     */
    public static final class a_2 extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver a;
        /**
         * Keeps the error between onError and run; null means the source completed.
         */
        public Throwable c;
        public final Scheduler b;

        public a_2(CompletableObserver downstream, Scheduler scheduler) {
            this.a = downstream;
            this.b = scheduler;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            // replace swaps in the scheduled task without disposing the finished upstream, so
            // disposing this cancels the pending delivery.
            DisposableHelper.replace(this, this.b.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable error) {
            this.c = error;
            DisposableHelper.replace(this, this.b.scheduleDirect(this));
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first disposable, and downstream's onSubscribe is called
            // only in that case.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.a.onSubscribe(this);
            }
        }

        // Delivers the stored terminal event on the scheduler.
        @Override
        public final void run() {
            Throwable error = this.c;
            if (error != null) {
                this.c = null;
                this.a.onError(error);
                return;
            }
            this.a.onComplete();
        }
    }
}
