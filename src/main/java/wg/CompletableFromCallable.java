/*
 * A Completable that calls callable synchronously on each subscription. It completes or fails that
 * subscriber by whether the call threw, unless the subscriber disposed first.
 */
package wg;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;

public final class CompletableFromCallable extends Completable {
    public final Callable<?> a;

    public CompletableFromCallable(Callable<?> callable) {
        this.a = callable;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        // A fresh empty disposable for each subscription lets a subscriber cancel only its own
        // delivery, not the call itself.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // The value call returns is discarded. Only whether it throws chooses between
            // observer.a and observer.b.
            this.a.call();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            } else {
                RxJavaPlugins.onError(error);
            }
            // Returning here keeps the subscriber from also getting completion after the error.
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
