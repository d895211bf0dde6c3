/*
 * Lazily created singleton around one single-thread executor. Every task, whether a raw Runnable
 * or an InnerTask built from a MAC address, payload, notify flag and UUID, runs one at a time in
 * submission order on the same worker thread.
 */
package com.brinerex.ap.refresh_ble_sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 专门用于处理来自蓝牙设备的回应或上传的数据信息
 */
public class SingleThreadForHandleRecvBytes {
    private ExecutorService mExecutor;

    private static volatile SingleThreadForHandleRecvBytes sInstance;
    private SingleThreadForHandleRecvBytes() {
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public static SingleThreadForHandleRecvBytes getInstance() {
        if(sInstance == null) {
            synchronized (SingleThreadForHandleRecvBytes.class) {
                if(sInstance == null) {
                    sInstance = new SingleThreadForHandleRecvBytes();
                }
            }
        }
        return sInstance;
    }

    /**
     * The Future from submit is discarded, so an exception thrown inside the task is not reported
     * to the caller.
     */
    public void addTask(Runnable runnable) {
        mExecutor.submit(runnable);
    }

    /**
     * Reports true once the executor has been shut down or has terminated; after that, submitting
     * a task throws RejectedExecutionException.
     */
    public boolean isShutdown() {
        return mExecutor.isShutdown() || mExecutor.isTerminated();
    }

    /**
     * Wraps the data in an InnerTask so handling keeps the order in which the bytes were received
     * relative to other queued tasks.
     */
    public void addTask(String macAddr, byte[] data, boolean isNotifyData, String uuid) {
        InnerTask innerTask = new InnerTask(macAddr, data, isNotifyData, uuid);
        mExecutor.submit(innerTask);
    }
}
