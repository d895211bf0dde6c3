/*
 * Holds a single static executor from ExecutorFactory, created when the class loads, whose threads
 * are named GAC_Executor.
 */
package connection;

import java.util.concurrent.ExecutorService;

import threading.ExecutorFactory;
import util.NamedThreadFactory;

public final class ExecutorHolder {
    public static final ExecutorService executor = ExecutorFactory.instance.newThreadPool(2, new NamedThreadFactory("GAC_Executor"), 2);
}
