/*
 * Runnable that stores a suspension cause and, when run, passes it to the c method of the client
 * it was built with.
 */
package connection;

public final class ConnectionSuspendTask implements Runnable {
    public final com.google.android.gms.common.api.internal.j_2 client;
    public final int cause;

    @Override
    public final void run() {
        this.client.c(this.cause);
    }

    public ConnectionSuspendTask(com.google.android.gms.common.api.internal.j_2 client, int cause) {
        this.client = client;
        this.cause = cause;
    }
}
