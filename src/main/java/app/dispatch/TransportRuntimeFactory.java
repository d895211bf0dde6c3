/*
 * Dependency-injection provider that builds a TransportRuntime from nine other providers. The
 * constructor only stores the providers, and nothing is resolved until get is called. Each get
 * call resolves every provider again and returns a new runtime, so whether parts are shared
 * between runtimes depends on what those providers return.
 */
package app.dispatch;

import android.content.Context;

import app.dispatch2.EventStore;
import app.dispatch2.StoreConfig;
import app.store.Store;
import app.sync.SyncGuard;
import app.time.UptimeClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TransportRuntimeFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<UptimeClock> clockProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Executor> executorProvider;
    /**
     * Filled from the constructor's sendingProvider parameter and passed as the sixth runtime
     * argument.
     */
    public final Provider<SyncGuard> uploaderProvider;
    /**
     * This provider and the next have the same type, so only their position tells them apart.
     * Swapping them would still compile but would hand the runtime its stores reversed.
     */
    public final Provider<Store> primaryStoreProvider;
    public final Provider<Store> secondaryStoreProvider;
    public final Provider<StoreConfig> configProvider;

    public TransportRuntimeFactory(
            Provider<Context> applicationContextProvider,
            Provider<UptimeClock> uptimeClockProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<Executor> executorProvider,
            Provider<SyncGuard> sendingProvider,
            Provider<Store> primaryStoreProvider,
            Provider<Store> secondaryStoreProvider,
            Provider<StoreConfig> configProvider) {
        this.contextProvider = applicationContextProvider;
        this.clockProvider = uptimeClockProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.uploaderProvider = sendingProvider;
        this.primaryStoreProvider = primaryStoreProvider;
        this.secondaryStoreProvider = secondaryStoreProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the TransportRuntime constructor. The return type is
        // Object because the class implements the raw Provider.
        return new TransportRuntime(
                (Context) this.contextProvider.get(),
                this.clockProvider.get(),
                this.eventStoreProvider.get(),
                this.schedulerProvider.get(),
                this.executorProvider.get(),
                uploaderProvider.get(),
                this.primaryStoreProvider.get(),
                this.secondaryStoreProvider.get(),
                this.configProvider.get());
    }
}
