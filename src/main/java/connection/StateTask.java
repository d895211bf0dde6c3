/*
 * Deferred work tagged with its ConnectionManager; StateHandler skips execute when that manager no
 * longer matches.
 */
package connection;

public abstract class StateTask {
    public final ConnectionManager manager;

    public StateTask(ConnectionManager manager) {
        this.manager = manager;
    }

    public abstract void execute();
}
