/*
 * Holds the executor, event store, work scheduler and synchronization guard injected for transport
 * syncing. An ActionCallback built from it uses dataSource and scheduler to reschedule every
 * active context; its executor and listener fields are not read in the code shown.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class SyncManager {
    public final EventStore dataSource;
    public final Executor executor;
    public final SynchronizationGuard listener;
    public final WorkScheduler scheduler;

    @Inject
    public SyncManager(Executor executor, EventStore eventStore, WorkScheduler scheduler, SynchronizationGuard resultListener) {
        this.executor = executor;
        this.dataSource = eventStore;
        this.scheduler = scheduler;
        this.listener = resultListener;
    }
}
