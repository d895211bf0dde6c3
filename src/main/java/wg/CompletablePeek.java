/*
 * A Completable operator that runs side-effect callbacks around each stage of its source:
 * subscribe, error, complete, after-terminate, finally and dispose. The inner observer sits
 * between source and downstream and is the Disposable handed downstream, so dispose calls pass
 * through it. Callback failures during subscribe, complete or error reach downstream as errors.
 * Failures in the finally and dispose callbacks go to RxJavaPlugins.onError.
 */
package wg;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.CompositeException;

public final class CompletablePeek extends Completable {
    public final CompletableSource a;
    public final Consumer<? super Disposable> b;
    public final Consumer<? super Throwable> c;
    public final Action d;
    public final Action e;
    public final Action f;
    public final Action g;

    public CompletablePeek(CompletableSource source, Consumer<? super Disposable> onSubscribe, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate, Action onFinally, Action onDispose) {
        this.a = source;
        this.b = onSubscribe;
        this.c = onError;
        this.d = onComplete;
        this.e = onAfterTerminate;
        this.f = onFinally;
        this.g = onDispose;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        this.a.subscribe(new a_2(observer));
    }

    public final class a_2 implements CompletableObserver, Disposable {
        public final CompletableObserver a;
        /**
         * The upstream disposable; it is set to DISPOSED when the subscribe callback fails, after
         * which completion is ignored and errors go to RxJavaPlugins.
         */
        public Disposable b;

        public a_2(CompletableObserver downstream) {
            this.a = downstream;
        }

        @Override
        public final void dispose() {
            // The dispose callback runs before the upstream is disposed; its failure is reported
            // globally and does not stop the disposal.
            try {
                CompletablePeek.this.g.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }
            this.b.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.b.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (this.b != DisposableHelper.DISPOSED) {
                try {
                    // The complete and after-terminate callbacks run before downstream is told. If
                    // either throws, downstream gets that error instead of completion, and finally
                    // is skipped.
                    CompletablePeek.this.d.run();
                    CompletablePeek.this.e.run();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    this.a.onError(error);
                    return;
                }
                this.a.onComplete();
                try {
                    // Finally runs only after downstream has been signalled.
                    CompletablePeek.this.f.run();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    RxJavaPlugins.onError(error);
                }
            }
        }

        @Override
        public final void onError(Throwable error) {
            Throwable delivered;
            if (this.b == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(error);
                return;
            }
            try {
                // If the error callback throws, after-terminate is skipped and both throwables
                // travel downstream together in a CompositeException.
                CompletablePeek.this.c.accept(error);
                CompletablePeek.this.e.run();
                delivered = error;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                delivered = new CompositeException(error, ex);
            }
            this.a.onError(delivered);
            try {
                CompletablePeek.this.f.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            try {
                CompletablePeek.this.b.accept(disposable);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // A failing subscribe callback disposes the upstream, and downstream still gets
                // onSubscribe, with an empty disposable, before the error, as the observer
                // protocol requires.
                disposable.dispose();
                this.b = DisposableHelper.DISPOSED;
                CompletableObserver downstream = this.a;
                downstream.onSubscribe(EmptyDisposable.INSTANCE);
                downstream.onError(error);
                return;
            }
            // validate rejects a second disposable, so only the first subscription is accepted and
            // passed downstream.
            if (DisposableHelper.validate(this.b, disposable)) {
                this.b = disposable;
                this.a.onSubscribe(this);
            }
        }
    }
}
