/*
 * Lazily made singleton around one cached thread pool, which reuses idle threads and starts new
 * ones when all are busy.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks.
 */
public class ThreadPool {
    private static ThreadPool sInstance;
    private ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPool.class) {
                // Checked again inside the lock so two first callers make only one instance.
                if (sInstance == null) {
                    sInstance = new ThreadPool();
                }
            }
        }
        return sInstance;
    }

    public void addTask(Runnable task) {
        mExecutor.execute(task);
    }
}
