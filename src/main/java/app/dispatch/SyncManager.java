package app.dispatch;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import app.dispatch2.EventStore;
import app.listener.ResultListener;

/**
 * Holds the collaborators used for syncing. All four are injected through the constructor and
 * never reassigned.
 */
public class SyncManager {
    public final EventStore dataSource;
    public final Executor executor;
    public final ResultListener listener;
    public final Scheduler scheduler;

    @Inject
    public SyncManager(Executor executor, EventStore eventStore, Scheduler scheduler, ResultListener resultListener) {
        this.executor = executor;
        this.dataSource = eventStore;
        this.scheduler = scheduler;
        this.listener = resultListener;
    }
}
