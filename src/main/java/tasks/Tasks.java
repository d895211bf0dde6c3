/*
 * Static helpers for tasks. call runs a Callable on the background pool and returns a task that
 * the Callable's outcome completes. await blocks a non-main thread until a task finishes, then
 * returns its result or throws.
 */
package tasks;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import taskinternal.CallableTask;
import taskinternal.TaskImpl;
import taskinternal.TaskSource;

public class Tasks {

    public static TaskSource sharedSource = new TaskSource();

    public static <TResult> TResult await(@NonNull Task<TResult> task) throws ExecutionException, InterruptedException {
        // Blocking on the main looper's thread is refused with IllegalStateException.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("await must not be called on the UI thread");

        // Any Task that is not a TaskImpl makes this cast throw ClassCastException.
        TaskImpl<TResult> source = (TaskImpl<TResult>) task;

        boolean completed;
        // complete is read under the task's lock, so an already finished task is answered at once
        // without registering listeners.
        synchronized (source.lock) {
            completed = source.complete;
        }
        if (completed) return TaskSource.getResultOrThrow(task);

        // Otherwise one waiter is registered for both success and failure, and this thread blocks
        // on the waiter's latch. An interrupt surfaces as InterruptedException.
        final TaskSource.TaskWaiter<TResult> taskWaiter = new TaskSource.TaskWaiter<>();
        task.addOnSuccessListener(taskWaiter);
        task.addOnFailureListener(taskWaiter);
        taskWaiter.latch.await();

        return TaskSource.getResultOrThrow(task);
    }

    public static <TResult> Task<TResult> call(@NonNull Callable<TResult> callable) {
        final TaskSource taskSource = Tasks.sharedSource;
        final Executor executor = TaskExecutors.instance.backgroundExecutor;
        final TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();

        try {
            // If the pool rejects the work, the exception completes the task as failed instead of
            // being thrown to the caller.
            executor.execute(new CallableTask(taskSource, tcs, callable));
        } catch (Exception e) {
            tcs.setException(e);
        }

        return tcs.task;
    }

}
