/*
 * Handler on a given Looper that processes two message ids. Id 1 runs a StateTask while client.a
 * is locked, and id 2 rethrows a RuntimeException on this handler's thread. Any other id is only
 * logged as a warning under the GACStateManager tag.
 */
package connection;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

import threading.LooperHandler;

public final class StateHandler extends LooperHandler {
    public final com.google.android.gms.common.api.internal.h_2 client;

    public StateHandler(com.google.android.gms.common.api.internal.h_2 client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            StateTask stateTask = (StateTask) message.obj;
            com.google.android.gms.common.api.internal.h_2 client = this.client;
            // A message with id 1 and a null obj fails here with a NullPointerException, before
            // the lock is taken.
            Objects.requireNonNull(stateTask);
            client.a.lock();
            try {
                // Only run the task if the manager it was posted for is still the current one
                if (client.k == stateTask.manager) {
                    stateTask.execute();
                }
                return;
            } finally {
                client.a.unlock();
            }
        }
        if (what != 2) {
            Log.w("GACStateManager", new StringBuilder(31).append("Unknown message id: ").append(what).toString());
        } else {
            // Rethrowing here makes an exception that was posted from elsewhere surface on the
            // looper thread. The obj must be a RuntimeException, or the cast fails with a
            // ClassCastException.
            throw ((RuntimeException) message.obj);
        }
    }
}
