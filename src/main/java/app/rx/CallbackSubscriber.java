/*
 * Adapts a Flowable to four callbacks and holds the upstream subscription in itself as an
 * AtomicReference. The callbacks run only until the first terminal signal, cancel or dispose, each
 * of which leaves the reference at SubscriptionHelper.CANCELLED. After that, onNext and onComplete
 * are ignored and onError goes to RxJavaPlugins. Nothing is requested automatically: the
 * onSubscribe callback receives this object and must call request, which forwards to the upstream.
 */
package app.rx;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

/**
 * A {@link FlowSubscriber} that forwards each signal to a callback.
 */
public final class CallbackSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {

  /**
   * The subscription is kept in this AtomicReference, and SubscriptionHelper.CANCELLED marks both
   * disposal and termination.
   */
  public final Consumer<? super T> onNextAction;
  /**
   * Receives upstream errors, and also errors from the onNext and onSubscribe callbacks when those
   * throw.
   */
  public final Consumer<? super Throwable> onErrorAction;
  public final Action onCompleteAction;
  public final Consumer<? super Subscription> onSubscribeAction;


  /**
   * @param onNextAction on next action
   * @param onErrorAction on error action
   * @param onCompleteAction on complete action
   * @param onSubscribeAction on subscribe action
   */
  public CallbackSubscriber(
      final Consumer<? super T> onNextAction,
      final Consumer<? super Throwable> onErrorAction,
      final Action onCompleteAction,
      final Consumer<? super Subscription> onSubscribeAction
  ) {
    this.onNextAction = onNextAction;
    this.onErrorAction = onErrorAction;
    this.onCompleteAction = onCompleteAction;
    this.onSubscribeAction = onSubscribeAction;
  }

  @Override
  public void onError(Throwable t) {
    if (get() != SubscriptionHelper.CANCELLED) {
      // The reference is marked CANCELLED before the callback runs, so any later signal is treated
      // as coming after termination.
      lazySet(SubscriptionHelper.CANCELLED);
      try {
        onErrorAction.accept(t);
      } catch (Throwable t1) {
        // throwIfFatal rethrows fatal errors such as VirtualMachineError; anything else is
        // reported together with the original error as a CompositeException.
        Exceptions.throwIfFatal(t1);
        RxJavaPlugins.onError(new CompositeException(t, t1));
      }
    } else {
      // Already disposed or terminated, so the error is reported globally rather than lost.
      RxJavaPlugins.onError(t);
    }
  }

  @Override
  public void onComplete() {
    // A completion after cancellation is dropped silently, unlike onError.
    if (get() != SubscriptionHelper.CANCELLED) {
      lazySet(SubscriptionHelper.CANCELLED);
      try {
        onCompleteAction.run();
      } catch (final Throwable t) {
        Exceptions.throwIfFatal(t);
        RxJavaPlugins.onError(t);
      }
    }
  }

  public boolean isDisposed() {
    return get() == SubscriptionHelper.CANCELLED;
  }

  @Override
  public void dispose() {
    // dispose and cancel both swap in CANCELLED and cancel the stored upstream; a subscription
    // arriving afterwards through onSubscribe is cancelled by setOnce.
    SubscriptionHelper.cancel(this);
  }

  @Override
  public void onSubscribe(final Subscription s) {
    // setOnce refuses a second subscription and cancels it, so onSubscribeAction runs at most
    // once.
    if (SubscriptionHelper.setOnce(this, s)) {
      try {
        onSubscribeAction.accept(this);
      } catch (final Throwable t) {
        Exceptions.throwIfFatal(t);
        // A throwing onSubscribe callback cancels the upstream and becomes an onError, so the
        // subscriber ends terminated.
        s.cancel();
        onError(t);
      }
    }
  }

  @Override
  public void cancel() {
    SubscriptionHelper.cancel(this);
  }

  @Override
  public void onNext(final T t) {
    if (!isDisposed()) {
      try {
        onNextAction.accept(t);
      } catch (final Throwable e) {
        // The upstream is cancelled first so no more items arrive, and onError then marks this
        // CANCELLED and runs the error callback.
        Exceptions.throwIfFatal(e);
        get().cancel();
        onError(e);
      }
    }
  }

  /**
   * Forwards straight to the stored upstream. Before onSubscribe, get() is null and this throws
   * NullPointerException; after cancellation, SubscriptionHelper.CANCELLED ignores the request.
   */
  @Override
  public void request(final long n) {
    get().request(n);
  }
}
