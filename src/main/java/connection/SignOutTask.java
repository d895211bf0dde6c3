/*
 * Runnable that builds a sign-out message from the runtime class name of the owner's held client
 * and passes it to that client's i method. The client is read when the task runs, not when the
 * task is built.
 */
package connection;

public final class SignOutTask implements Runnable {
    public final ClientOwner owner;

    @Override
    public final void run() {
        com.google.android.gms.common.api.a_2.f_2 client = this.owner.clientHolder.client;
        String name = client.getClass().getName();
        client.i(name.concat(" disconnecting because it was signed out."));
    }

    public SignOutTask(ClientOwner owner) {
        this.owner = owner;
    }
}
