package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.concurrent.RequestMath;
import app.rx.flow.FlowSubscriber;
import app.rx.internal.SubscriptionUtil;
import app.rx.plugins.RxHooks;
import app.rx.streams.StreamSubscriber;
import app.rx.streams.StreamSubscription;
import app.rx.util.ErrorCollector;

/**
 * The AtomicInteger value keeps downstream calls from overlapping. onNext holds it at 1 while
 * emitting, and each terminal event increments it. Only the caller that moves it from 0 signals
 * downstream.
 */
public class BaseSubscriber<T> extends AtomicInteger implements FlowSubscriber<T>, StreamSubscription {

  public final StreamSubscriber<? super T> downstream;

  public final ErrorCollector errors;

  public final AtomicReference<StreamSubscription> subscription;

  public final AtomicLong requested;

  public volatile boolean done;

  public final AtomicBoolean once;

  public BaseSubscriber(final StreamSubscriber<? super T> downstream) {
    this.downstream = downstream;
    this.errors = new ErrorCollector();
    this.requested = new AtomicLong();
    this.subscription = new AtomicReference<>();
    this.once = new AtomicBoolean();
  }

  @Override
  public void onError(Throwable t) {
    done = true;
    final StreamSubscriber<? super T> downstream = this.downstream;
    final ErrorCollector errors = this.errors;
    // If no emission is in progress, the error is delivered now. Otherwise the emitting onNext
    // delivers it: the count goes 1 to 2, and its decrementAndGet returns 1.
    if (errors.tryAdd(t)) {
      if (getAndIncrement() == 0) {
        downstream.onError(errors.terminate());
      }
    } else {
      // An error the collector refuses goes to the global hook instead.
      RxHooks.onError(t);
    }
  }

  @Override
  public void onComplete() {
    done = true;
    final StreamSubscriber<? super T> downstream = this.downstream;
    final ErrorCollector errors = this.errors;
    // While onNext is emitting, completion is delivered by onNext once it finishes, as an error if
    // one was collected.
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
    // After a terminal event, cancel does nothing.
    if (!done) {
      SubscriptionUtil.cancel(subscription);
    }
  }

  // upstream callbacks --------------------------------------------------------------------------

  @Override
  public void onSubscribe(final StreamSubscription subscription) {
    if (once.compareAndSet(false, true)) {
      // Downstream is told first, so any request it makes lands in requested and is flushed right
      // after upstream is stored.
      downstream.onSubscribe(this);
      if (SubscriptionUtil.setOnce(this.subscription, subscription)) {
        final long r = requested.getAndSet(0);
        if (r != 0L) {
          subscription.request(r);
        }
      }
    } else {
      // A second onSubscribe cancels both the new subscription and this one, then signals an
      // error.
      subscription.cancel();
      cancel();
      onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }
  }

  @Override
  public void onNext(final T item) {
    final StreamSubscriber<? super T> downstream = this.downstream;
    final ErrorCollector errors = this.errors;
    // An item arriving while the counter is nonzero is dropped, not queued.
    if (get() != 0 || !compareAndSet(0, 1)) {
      return;
    }
    downstream.onNext(item);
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
    // A request of zero or less cancels and signals IllegalArgumentException. For example,
    // request(0) ends the stream.
    if (n <= 0L) {
      cancel();
      final String errorMessage = androidx.viewpager2.adapter.a_2.a("§3.9 violated: positive request amount required but it was ", n);
      onError(new IllegalArgumentException(errorMessage));
    } else {
      final AtomicReference<StreamSubscription> subscription = this.subscription;
      final AtomicLong requested = this.requested;
      final StreamSubscription s = subscription.get();
      if (s != null) {
        s.request(n);
      } else if (SubscriptionUtil.validate(n)) {
        // Upstream may arrive between the get and the add. Re-checking and draining with
        // getAndSet(0) means the amount is requested once, either here or in onSubscribe.
        RequestMath.add(requested, n);
        final StreamSubscription s2 = subscription.get();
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
