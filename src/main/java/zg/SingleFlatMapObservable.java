/*
 * Waits for a Single's value, maps it through a function to an Observable, and relays that
 * Observable's items and terminal event to the downstream observer. The inner a_2 is at once the
 * single observer, the observable observer and the downstream disposable, so disposing it cancels
 * whichever source is current. Errors from the Single, the mapper or the Observable all reach
 * downstream through one onError.
 */
package zg;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

public final class SingleFlatMapObservable<T, R> extends Observable<R> {
    public final Function<? super T, ? extends ObservableSource<? extends R>> b;
    public final SingleSource<T> a;

    public SingleFlatMapObservable(final SingleSource<T> source, final Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.a = source;
        this.b = mapper;
    }

    @Override
    protected void subscribeActual(final Observer<? super R> observer) {
        final a_2<T, R> flatMapSingleObserver = new a_2<>(observer, this.b);
        // Downstream gets its disposable before the Single is subscribed, so it can cancel before
        // any value arrives.
        observer.onSubscribe(flatMapSingleObserver);
        this.a.subscribe(flatMapSingleObserver);
    }

    public static final class a_2<T, R> extends AtomicReference<Disposable> implements Observer<R>, SingleObserver<T>, Disposable
    {
        public final Observer<? super R> a;
        public final Function<? super T, ? extends ObservableSource<? extends R>> b;

        public a_2(final Observer<? super R> downstream, final Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.a = downstream;
            this.b = mapper;
        }

        @Override
        public void onError(final Throwable t) {
            this.a.onError(t);
        }

        @Override
        public void onComplete() {
            // Only the mapped Observable can call this, because a Single finishes through
            // onSuccess or onError.
            this.a.onComplete();
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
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

        @Override
        public void onSuccess(final T t) {
            final ObservableSource mapped;
            try {
                final Object apply = this.b.apply(t);
                // A null mapper result becomes an exception and goes downstream like a thrown one.
                // For example, a mapper that returns null for the value 5 yields onError, and
                // nothing is subscribed.
                Objects.requireNonNull(apply, "The mapper returned a null Publisher");
                mapped = (ObservableSource)apply;
            }
            catch (Throwable t2) {
                // Fatal errors such as VirtualMachineError are rethrown rather than delivered
                // through onError.
                Exceptions.throwIfFatal(t2);
                this.a.onError(t2);
                return;
            }
            // Subscribing with this same object lets onSubscribe replace the finished Single's
            // disposable with the Observable's.
            mapped.subscribe(this);
        }
    }
}
