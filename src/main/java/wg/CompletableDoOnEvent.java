/*
 * A Completable operator that runs one callback on each terminal event of its source before
 * passing that event on. subscribeActual wraps the downstream observer in an inner observer. That
 * observer forwards the subscription untouched and calls the callback first on both error and
 * completion.
 */
package wg;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.CompositeException;

public final class CompletableDoOnEvent extends Completable {
    public final CompletableSource a;
    public final Consumer<? super Throwable> b;

    public CompletableDoOnEvent(CompletableSource source, Consumer<? super Throwable> callback) {
        this.a = source;
        this.b = callback;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        this.a.subscribe(new a_3(observer));
    }

    public final class a_3 implements CompletableObserver {
        public final CompletableObserver a;

        public a_3(CompletableObserver downstream) {
            this.a = downstream;
        }

        @Override
        public final void onError(Throwable error) {
            Throwable delivered;
            try {
                CompletableDoOnEvent.this.b.accept(error);
                delivered = error;
            } catch (Throwable ex) {
                // Fatal errors are rethrown first; otherwise the original error and the callback's
                // failure are combined so that downstream sees both.
                Exceptions.throwIfFatal(ex);
                delivered = new CompositeException(error, ex);
            }
            this.a.onError(delivered);
        }

        // Completion is passed to the callback as a null error.
        @Override
        public final void onComplete() {
            try {
                CompletableDoOnEvent.this.b.accept(null);
            } catch (Throwable ex) {
                // A throwing callback turns completion into an error, so downstream gets onError
                // instead of onComplete, never both.
                Exceptions.throwIfFatal(ex);
                this.a.onError(ex);
                return;
            }
            this.a.onComplete();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The upstream disposable is passed on unchanged, so disposing downstream disposes the
            // source directly.
            this.a.onSubscribe(disposable);
        }
    }
}
