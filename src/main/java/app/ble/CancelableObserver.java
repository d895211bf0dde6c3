/*
 * Relays every event from an RxJava source into an ObservableEmitter and calls the queue release
 * hook just before forwarding completion or an error, so the queue is freed before downstream sees
 * the terminal event. The constructor registers the object as the emitter's cancellable, so
 * disposal downstream reaches cancel, which only raises the cancelled flag.
 */
package app.ble;

import java.util.concurrent.atomic.AtomicBoolean;

public class CancelableObserver<T> implements io.reactivex.Observer<T>, io.reactivex.functions.Cancellable {
  public final AtomicBoolean cancelled = new AtomicBoolean(false);
  public final io.reactivex.ObservableEmitter<T> emitter;
  public final com.polidea.rxandroidble2.internal.serialization.QueueReleaseInterface cleanup;

  public CancelableObserver(io.reactivex.ObservableEmitter<T> emitter, com.polidea.rxandroidble2.internal.serialization.QueueReleaseInterface cleanup) {
    this.emitter = emitter;
    this.cleanup = cleanup;
    emitter.setCancellable(this);
  }

  @Override
  synchronized public void cancel() {
    cancelled.set(true);
  }

  @Override
  public void onSubscribe(io.reactivex.disposables.Disposable d) {
    // Nothing to do on subscription.
  }

  @Override
  public void onComplete() {
    cleanup.release();
    emitter.onComplete();
  }

  @Override
  public void onNext(T t) {
    emitter.onNext(t);
  }

  @Override
  public void onError(Throwable e) {
    cleanup.release();
    // tryOnError, unlike onError, drops the error rather than passing it to the global handler
    // when the emitter is already disposed.
    emitter.tryOnError(e);
  }
}
