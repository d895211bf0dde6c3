/*
 * Runs one upload attempt for a persisted event. It first runs a critical section on the runtime's
 * event store through the uploader guard, then checks connectivity and either uploads now or
 * schedules a retry inside the guard. A SynchronizationException re-enqueues the event with the
 * next attempt number, and the callback runs in every case.
 */
package app.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;

import app.dispatch3.CallbackDispatcher;
import app.transport.UploadRequest;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class UploadRunnable implements Runnable {
    public final UploadRequest runnable;
    public final TransportRuntime callable;

    public final Runnable callback;
    /**
     * Passed through unchanged to upload and to the retry. It goes up by one only when the guard
     * throws.
     */
    public final int attemptNumber;

    public UploadRunnable(
            TransportRuntime callable, UploadRequest runnable, int attemptNumber, Runnable callback) {
        this.callable = callable;
        this.runnable = runnable;
        this.attemptNumber = attemptNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TransportRuntime runtime = callable;
        UploadRequest persistedEvent = runnable;
        int attemptNumber = this.attemptNumber;
        Runnable callbackNoop = callback;

        try {
            runtime.uploader.runCriticalSection(new CallbackDispatcher(runtime.eventStore));

            boolean networkConnected = true;

            ConnectivityManager cm = (ConnectivityManager) runtime.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A missing active network, or one that is not connected, counts as offline.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                networkConnected = false;
            }

            if (networkConnected) {
                runtime.upload(persistedEvent, attemptNumber);
            } else {
                // When offline, the retry is scheduled inside the guard with the same attempt
                // number.
                runtime.uploader.runCriticalSection(new ScheduleRetry(runtime, persistedEvent, attemptNumber));
            }
        } catch (SynchronizationException ex) {
            // Example: attempt 2 whose guard throws is re-enqueued as attempt 3.
            runtime.scheduler.enqueue(persistedEvent, attemptNumber + 1);
        } finally {
            // Runs after an upload, a retry or any exception, so each run call invokes the
            // callback once.
            callbackNoop.run();
        }
    }
}
