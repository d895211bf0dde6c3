/*
 * Runs a Completable and, once it completes, moves the same downstream observer over to an
 * Observable, forwarding its items and terminal event. A single inner a_3 is at once the
 * completable observer, the observable observer and the downstream's disposable, and it holds
 * whichever upstream is current. An error from either source goes straight downstream, so a failed
 * Completable means b is never subscribed.
 */
package zg;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class CompletableAndThenObservable<R> extends Observable<R> {
    public final ObservableSource<? extends R> b;
    public final CompletableSource a;

    public CompletableAndThenObservable(final CompletableSource source, final ObservableSource<? extends R> fallback) {
        this.a = source;
        this.b = fallback;
    }

    @Override
    protected void subscribeActual(final Observer<? super R> observer) {
        final a_3<R> fallbackObserver = new a_3<>(observer, this.b);
        // Downstream receives its disposable before the Completable is subscribed, so it can
        // cancel from the start.
        observer.onSubscribe(fallbackObserver);
        this.a.subscribe(fallbackObserver);
    }

    public static final class a_3<R> extends AtomicReference<Disposable> implements Observer<R>, CompletableObserver, Disposable
    {
        public final Observer<? super R> a;
        public ObservableSource<? extends R> b;

        public a_3(final Observer<? super R> downstream, final ObservableSource<? extends R> fallback) {
            this.b = fallback;
            this.a = downstream;
        }

        @Override
        public void onError(final Throwable t) {
            this.a.onError(t);
        }

        @Override
        public void onComplete() {
            final ObservableSource<? extends R> fallback = this.b;
            if (fallback == null) {
                this.a.onComplete();
                return;
            }
            // Clearing b first means the Observable's own later onComplete completes downstream
            // instead of subscribing again.
            this.b = null;
            fallback.subscribe(this);
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            // replace swaps in the new upstream's disposable without disposing the old one. If
            // downstream has already disposed, it disposes the new one at once.
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onNext(final R n) {
            this.a.onNext(n);
        }
    }
}
