/*
 * Placeholder client that implements the f_2 client interface and ServiceConnection with fixed
 * answers: empty features, scopes and Intent, false flags, zero and null. Its remaining simple
 * methods ignore their arguments and do nothing.
 */
package connection;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

@KeepForSdk
public final class StubClient implements com.google.android.gms.common.api.a_2.f_2, ServiceConnection {
    @Override
    @RecentlyNonNull
    public final Feature[] l() {
        // A new empty array is created on each call, so a caller changing one array does not
        // affect later calls.
        return new Feature[0];
    }

    @Override
    @RecentlyNonNull
    public final Intent q() {
        // Each call returns a new empty Intent with no action or component set.
        return new Intent();
    }

    @Override
    public final boolean c() {
        return false;
    }

    /**
     * Both arguments are ignored, so nulls are accepted.
     */
    @Override
    public final void f(@Nullable com.google.android.gms.common.internal.d_2 accessor, @Nullable Set<Scope> set) {
    }

    /**
     * Nothing is written to printWriter.
     */
    @Override
    public final void g(@RecentlyNonNull String prefix, @Nullable FileDescriptor fileDescriptor, @RecentlyNonNull PrintWriter printWriter, @Nullable String[] args) {
    }

    @Override
    @WorkerThread
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @WorkerThread
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    @NonNull
    public final Set<Scope> e() {
        // Collections.emptySet is immutable, so callers cannot add scopes to the returned set.
        return Collections.emptySet();
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    @RecentlyNullable
    public final String n() {
        // The annotation allows null, and this stub always returns it.
        return null;
    }

    @Override
    @WorkerThread
    public final void p(@RecentlyNonNull com.google.android.gms.common.internal.b_2.c_2 callbacks) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean r() {
        return false;
    }

    @Override
    @WorkerThread
    public final void disconnect() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @WorkerThread
    public final void i(@RecentlyNonNull String reason) {
        Thread.currentThread();
        throw null;
    }

    @Override
    @RecentlyNonNull
    public final String m() {
        Objects.requireNonNull(null, "null reference");
        throw null;
    }

    /**
     * The listener is neither stored nor called.
     */
    @Override
    public final void a(@RecentlyNonNull com.google.android.gms.common.internal.b_2.e_2 listener) {
    }

    @Override
    public final void onServiceConnected(@RecentlyNonNull ComponentName componentName, @RecentlyNonNull IBinder binder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(@RecentlyNonNull ComponentName componentName) {
        throw null;
    }
}
