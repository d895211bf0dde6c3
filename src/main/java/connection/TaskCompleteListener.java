/*
 * Task completion listener that removes its TaskSource from the manager's pendingTasks when the
 * task finishes. The task argument is never read, so removal happens whatever the task's outcome.
 */
package connection;

import androidx.annotation.NonNull;

import tasks.OnTaskCompleteListener;
import tasks.TaskSource;

public final class TaskCompleteListener implements OnTaskCompleteListener {
    public final ApiClientManager manager;
    public final TaskSource source;

    @Override
    public final void onComplete(@NonNull com.google.android.gms.tasks.c_2 task) {
        this.manager.pendingTasks.remove(this.source);
    }

    public TaskCompleteListener(ApiClientManager manager, TaskSource source) {
        this.manager = manager;
        this.source = source;
    }
}
