/*
 * Holds four captured values and serves two roles, depending on which interface calls it. As a
 * SQLiteEventStore.Function, apply runs the query string in b on the given database and lets a
 * callback built from the store in a, the map in c and the builder in d turn the cursor into
 * ClientMetrics. As a Task Continuation, then checks the installation-ID and auth-token tasks and
 * fetches with their results and the date. Every fetch error it catches is returned as a failed
 * Task.
 */
package d4;

import android.database.sqlite.SQLiteDatabase;

import c8.InstallationTokenResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

import z3.ClientMetrics;

public final class q_2 implements SQLiteEventStore.Function, Continuation {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    @Override
    public Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.a;
        String query = (String) this.b;
        Map map = (Map) this.c;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        // rawQuery gets an empty argument array, so the query string must contain no ?
        // placeholders.
        return (ClientMetrics) SQLiteEventStore.y(database.rawQuery(query, new String[0]), new b4.a_2(eventStore, map, builder));
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.a;
        Task installIdTask = (Task) this.b;
        Task authTokenTask = (Task) this.c;
        Date date = (Date) this.d;
        int[] durations = ConfigFetchHandler.j_4;
        Objects.requireNonNull(configFetchHandler);
        // The installation-ID task is checked before the token task, so when both failed the error
        // reported is the ID one.
        if (!installIdTask.m()) {
            return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installIdTask.h()));
        }
        if (!authTokenTask.m()) {
            return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.h()));
        }
        String installationId = (String) installIdTask.i();
        String token = ((InstallationTokenResult) authTokenTask.i()).a();
        try {
            ConfigFetchHandler.FetchResponse response = configFetchHandler.a(installationId, token, date);
            return response.a != 0 ? Tasks.e(response) : configFetchHandler.e.c(response.b).o(configFetchHandler.c, new c4.g_2(response));
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.d(e);
        }
    }

    /**
     * The order is handler, ID task, token task, date; then reads them back by these same
     * positions.
     */
    public q_2(ConfigFetchHandler configFetchHandler, Task installIdTask, Task authTokenTask, Date date) {
        this.a = configFetchHandler;
        this.b = installIdTask;
        this.c = authTokenTask;
        this.d = date;
    }
}
