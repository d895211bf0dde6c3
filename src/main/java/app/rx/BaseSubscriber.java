/*
 * Sits between an upstream publisher and a downstream subscriber and passes items and terminal
 * signals on, serializing them so the downstream never receives overlapping calls. The inherited
 * AtomicInteger counts work in progress. onNext emits only when it can move the count from 0 to 1.
 * onError and onComplete increment the count: they deliver the terminal signal themselves when
 * they find 0, and otherwise leave it to the running onNext. Requests made before the upstream
 * arrives are banked in requested and replayed once onSubscribe stores the upstream.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.util.AtomicThrowable;

public class BaseSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

  public final Subscriber<? super T> downstream;

  /**
   * Collects errors. terminate() swaps in a terminal marker and returns what was gathered, after
   * which addThrowable fails.
   */
  public final AtomicThrowable errors;

  public final AtomicReference<Subscription> subscription;

  public final AtomicLong requested;

  /**
   * Set by both terminal methods and read only by cancel, so cancelling after termination does
   * nothing.
   */
  public volatile boolean done;

  public final AtomicBoolean once;

  public BaseSubscriber(final Subscriber<? super T> downstream) {
    this.downstream = downstream;
    this.errors = new AtomicThrowable();
    this.requested = new AtomicLong();
    this.subscription = new AtomicReference<>();
    this.once = new AtomicBoolean();
  }

  @Override
  public void onError(Throwable t) {
    done = true;
    final Subscriber<? super T> downstream = this.downstream;
    final AtomicThrowable errors = this.errors;
    if (errors.addThrowable(t)) {
      // Only the caller that finds the count at 0 delivers. If onNext is emitting, the count goes
      // from 1 to 2, and that onNext delivers the error after its item.
      if (getAndIncrement() == 0) {
        downstream.onError(errors.terminate());
      }
    } else {
      // errors was already terminated, so no downstream is left for this error and it goes to the
      // global handler.
      RxJavaPlugins.onError(t);
    }
  }

  @Override
  public void onComplete() {
    done = true;
    final Subscriber<? super T> downstream = this.downstream;
    final AtomicThrowable errors = this.errors;
    if (getAndIncrement() == 0) {
      final Throwable ex = errors.terminate();
      if (ex != null) {
        downstream.onError(ex);
      } else {
        downstream.onComplete();
      }
    }
  }

  // cancellation --------------------------------------------------------------------------------

  @Override
  public void cancel() {
    if (!done) {
      SubscriptionHelper.cancel(subscription);
    }
  }

  // upstream callbacks --------------------------------------------------------------------------

  @Override
  public void onSubscribe(final Subscription subscription) {
    if (once.compareAndSet(false, true)) {
      // The downstream gets this wrapper before the upstream is stored, so requests it makes
      // inside its own onSubscribe land in requested and are replayed just after.
      downstream.onSubscribe(this);
      if (SubscriptionHelper.setOnce(this.subscription, subscription)) {
        final long r = requested.getAndSet(0);
        if (r != 0L) {
          subscription.request(r);
        }
      }
    } else {
      // A second onSubscribe breaks the Reactive Streams rule. The new subscription is cancelled
      // along with the current one, and the downstream receives an IllegalStateException.
      subscription.cancel();
      cancel();
      onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }
  }

  @Override
  public void onNext(final T item) {
    final Subscriber<? super T> downstream = this.downstream;
    final AtomicThrowable errors = this.errors;
    // An item that arrives while the count is nonzero is dropped, not queued.
    if (get() != 0 || !compareAndSet(0, 1)) {
      return;
    }
    downstream.onNext(item);
    // A nonzero count after the decrement means a terminal call arrived during emission. Example:
    // onNext sets 1, onComplete raises it to 2, and the decrement leaves 1, so onNext delivers
    // onComplete or any gathered error. The count never returns to 0, so later items are dropped.
    if (decrementAndGet() != 0) {
      Throwable t = errors.terminate();
      if (t != null) {
        downstream.onError(t);
      } else {
        downstream.onComplete();
      }
    }
  }

  // downstream callbacks ------------------------------------------------------------------------

  @Override
  public void request(final long n) {
    // Zero or negative demand cancels the upstream and signals IllegalArgumentException
    // downstream.
    if (n <= 0L) {
      cancel();
      final String errorMessage = "§3.9 violated: positive request amount required but it was " + n;
      onError(new IllegalArgumentException(errorMessage));
    } else {
      final AtomicReference<Subscription> subscription = this.subscription;
      final AtomicLong requested = this.requested;
      final Subscription s = subscription.get();
      if (s != null) {
        s.request(n);
      } else if (SubscriptionHelper.validate(n)) {
        // BackpressureHelper.add caps the total at Long.MAX_VALUE. Reading subscription again
        // afterwards catches an upstream stored between the first read and the add, so the banked
        // requests are not stranded.
        BackpressureHelper.add(requested, n);
        final Subscription s2 = subscription.get();
        if (s2 != null) {
          final long r = requested.getAndSet(0);
          if (r != 0L) {
            s2.request(r);
          }
        }
      }
    }
  }
}
