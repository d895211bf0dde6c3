package app.rx;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.disposables.DisposableHandle;
import app.rx.errors.FatalErrors;
import app.rx.flow.FlowSubscriber;
import app.rx.functions.ThrowingAction;
import app.rx.functions.ThrowingConsumer;
import app.rx.internal.SubscriptionUtil;
import app.rx.plugins.RxHooks;
import app.rx.streams.StreamSubscription;

/**
 * A {@link FlowSubscriber} that forwards each signal to a callback.
 */
public final class CallbackSubscriber<T> extends AtomicReference<StreamSubscription> implements FlowSubscriber<T>, StreamSubscription, DisposableHandle {

  /**
   * The subscription is kept in this AtomicReference, and SubscriptionUtil.CANCELLED marks both
   * disposal and termination.
   */
  public final ThrowingConsumer<? super T> onNextAction;
  public final ThrowingConsumer<? super Throwable> onErrorAction;
  public final ThrowingAction onCompleteAction;
  public final ThrowingConsumer<? super StreamSubscription> onSubscribeAction;


  /**
   * @param onNextAction on next action
   * @param onErrorAction on error action
   * @param onCompleteAction on complete action
   * @param onSubscribeAction on subscribe action
   */
  public CallbackSubscriber(
      final ThrowingConsumer<? super T> onNextAction,
      final ThrowingConsumer<? super Throwable> onErrorAction,
      final ThrowingAction onCompleteAction,
      final ThrowingConsumer<? super StreamSubscription> onSubscribeAction
  ) {
    this.onNextAction = onNextAction;
    this.onErrorAction = onErrorAction;
    this.onCompleteAction = onCompleteAction;
    this.onSubscribeAction = onSubscribeAction;
  }

  @Override
  public void onError(Throwable t) {
    // The slot is set to CANCELLED before the callback runs, so a terminal event reaches a
    // callback at most once. An exception thrown by the error callback is reported together with
    // the original error.
    if (get() != SubscriptionUtil.CANCELLED) {
      lazySet(SubscriptionUtil.CANCELLED);
      try {
        onErrorAction.accept(t);
      } catch (Throwable t1) {
        FatalErrors.throwIfFatal(t1);
        RxHooks.onError(new CompositeException(t, t1));
      }
    } else {
      // An error after termination or cancellation cannot reach the callback, so it goes to the
      // global hook rather than being lost.
      RxHooks.onError(t);
    }
  }

  @Override
  public void onComplete() {
    // A completion after termination or cancellation is dropped.
    if (get() != SubscriptionUtil.CANCELLED) {
      lazySet(SubscriptionUtil.CANCELLED);
      try {
        onCompleteAction.run();
      } catch (final Throwable t) {
        FatalErrors.throwIfFatal(t);
        RxHooks.onError(t);
      }
    }
  }

  public boolean isDisposed() {
    return get() == SubscriptionUtil.CANCELLED;
  }

  @Override
  public void dispose() {
    SubscriptionUtil.cancel(this);
  }

  @Override
  public void onSubscribe(final StreamSubscription s) {
    if (SubscriptionUtil.setOnce(this, s)) {
      try {
        onSubscribeAction.accept(this);
      } catch (final Throwable t) {
        FatalErrors.throwIfFatal(t);
        // The slot still holds s here, not CANCELLED, so onError will run the error callback.
        s.cancel();
        onError(t);
      }
    }
  }

  @Override
  public void cancel() {
    SubscriptionUtil.cancel(this);
  }

  @Override
  public void onNext(final T t) {
    if (!isDisposed()) {
      try {
        onNextAction.accept(t);
      } catch (final Throwable e) {
        // A failing onNext callback cancels upstream and ends with that error. Later items are
        // skipped because onError sets CANCELLED.
        FatalErrors.throwIfFatal(e);
        get().cancel();
        onError(e);
      }
    }
  }

  @Override
  public void request(final long n) {
    get().request(n);
  }
}
