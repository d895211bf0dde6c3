/*
 * Producer side of a TaskImpl. The first call to setResult or setException, made under the task's
 * lock, marks the task complete, stores the value, wakes threads waiting on the lock and flushes
 * listeners. Later calls do nothing.
 */
package tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taskinternal.TaskImpl;

public class TaskCompletionSource<TResult> {

    public final TaskImpl<TResult> task = new TaskImpl<>();

    public void setException(@NonNull Exception exception) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            // First completion wins. For example, setException after setResult leaves the result
            // and success state unchanged.
            if (!task.complete) {
                task.complete = true;
                task.exception = exception;
                task.lock.notifyAll();
                task.flushListeners();
            }
        }
    }

    /**
     * A null result still completes the task successfully.
     */
    public void setResult(@Nullable TResult result) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.result = result;
                task.lock.notifyAll();
                task.flushListeners();
            }
        }
    }

}
