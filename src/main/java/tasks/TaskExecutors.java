/*
 * Holds one shared set of executors: a thread pool for background work, a direct executor that
 * runs work on the calling thread, and a main-thread executor taken from ExecutorConfig.
 */
package tasks;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import taskinternal.ExecutorConfig;

public final class TaskExecutors {

    public static final TaskExecutors instance = new TaskExecutors();

    public final Executor mainThreadExecutor;
    public final ExecutorService backgroundExecutor;
    public final Executor directExecutor;

    public TaskExecutors() {
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // With an unbounded queue, tasks beyond the core thread count wait in the queue instead of
        // starting more threads. allowCoreThreadTimeOut with the one-second keep-alive lets even
        // core threads exit after a second idle.
        ExecutorService service = new ThreadPoolExecutor(
                ExecutorConfig.corePoolSize,
                ExecutorConfig.maxPoolSize,
                1L,
                TimeUnit.SECONDS,
                queue
        );

        ((ThreadPoolExecutor) service).allowCoreThreadTimeOut(true);

        this.backgroundExecutor = service;
        this.directExecutor = new DirectExecutor();
        this.mainThreadExecutor = ExecutorConfig.INSTANCE.executor;
    }

    /**
     * Runs each command synchronously on the thread that calls execute, so any exception reaches
     * that caller.
     */
    public static final class DirectExecutor implements Executor {

        @Override
        public final void execute(Runnable command) {
            command.run();
        }

    }

}
