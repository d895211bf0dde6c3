package app.ble;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards items, completion and errors to the emitter. Cancel only raises the flag.
 */
public class CancelableObserver<T> implements ng.o_2<T>, rg.e_2 {
  public final AtomicBoolean cancelled = new AtomicBoolean(false);
  public final ng.k_2<T> emitter;
  public final ec.g_2 cleanup;

  public CancelableObserver(ng.k_2<T> emitter, ec.g_2 cleanup) {
    this.emitter = emitter;
    this.cleanup = cleanup;
    ((ah.g_2.a_2) emitter).d(this);
  }

  @Override
  synchronized public void cancel() {
    cancelled.set(true);
  }

  @Override
  public void c(pg.c_2 d) {
    // Nothing to do on subscription.
  }

  @Override
  public void b() {
    // Cleanup runs before the emitter is told, on completion and on error alike.
    cleanup.b();
    ((ah.g_2.a_2) emitter).b();
  }

  @Override
  public void g(T t) {
    ((ah.g_2.a_2) emitter).c(t);
  }

  @Override
  public void a(Throwable e) {
    cleanup.b();
    ((ah.g_2.a_2) emitter).f(e);
  }
}
