/*
 * A Completable that runs action synchronously on each subscription and reports the outcome to
 * that subscriber: completion, or the error the action threw.
 */
package wg;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableFromAction extends Completable {
    public final Action a;

    public CompletableFromAction(Action action) {
        this.a = action;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        // observer gets the disposable before action runs. Terminal calls then depend on its a()
        // being false.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            this.a.run();
        } catch (Throwable error) {
            // throwIfFatal rethrows fatal errors such as VirtualMachineError instead of reporting
            // them.
            Exceptions.throwIfFatal(error);
            // An error raised after the subscriber disposed goes to RxJavaPlugins.onError rather
            // than being dropped.
            if (!disposable.isDisposed()) {
                observer.onError(error);
            } else {
                RxJavaPlugins.onError(error);
            }
            return;
        }
        // Disposing while the action ran suppresses completion, but the action itself is not
        // stopped.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
