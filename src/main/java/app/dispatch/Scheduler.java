/*
 * Declares two ways to hand a WorkItem with int flags onward.
 */
package app.dispatch;

import app.work.WorkItem;

public interface Scheduler {
    void enqueue(WorkItem workItem, int flags);

    void scheduleWithFlag(WorkItem workItem, int flags, boolean boolFlags);
}
