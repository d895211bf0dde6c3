/*
 * Holds four values that serve one of two callbacks, depending on the constructor. As guarded
 * work, it records a batch of events as a success and stores when the target may next be called.
 * As a deferred-value handler, it passes two strings, a delay and session info to the provided
 * session component. The fields are typed Object and cast in each method, so an instance must only
 * be used through the interface that matches its constructor.
 */
package app.dispatch;

import component.SessionComponent;

import deferred.DeferredValue;
import deferred.ValueProvider;

import guard.TransactionGuard;

import session.SessionInfo;

import transport.TransportTarget;

public final class ScheduledCall implements TransactionGuard.Work, DeferredValue.Handler {
    public final Object owner;
    public final Object items;
    public final Object request;
    public final long delayMillis;

    @Override
    public void handle(ValueProvider provider) {
        String firstArgument = (String)this.owner;
        String secondArgument = (String)this.items;
        long delay = this.delayMillis;
        SessionInfo info = (SessionInfo)this.request;
        ((SessionComponent)provider.get()).prepareSession(firstArgument, secondArgument, delay, info);
    }

    @Override
    public Object execute() {
        TransportRuntime registrar = (TransportRuntime)this.owner;
        Iterable iterable = (Iterable)this.items;
        TransportTarget message = (TransportTarget)this.request;
        long delay = this.delayMillis;
        registrar.eventStore.recordSuccess(iterable);
        // The next call time is the clock's current time plus delayMillis: a time of 1000 with a
        // delay of 500 stores 1500.
        registrar.eventStore.recordNextCallTime(message, registrar.clock.getTime() + delay);
        return null;
    }

    public ScheduledCall(TransportRuntime runtime, Iterable events, TransportTarget target, long delay) {
        this.owner = runtime;
        this.items = events;
        this.request = target;
        this.delayMillis = delay;
    }

    /**
     * The strings go into owner and items, where handle reads them back.
     */
    public ScheduledCall(String firstArgument, String secondArgument, long delay, SessionInfo info) {
        this.owner = firstArgument;
        this.items = secondArgument;
        this.delayMillis = delay;
        this.request = info;
    }
}
