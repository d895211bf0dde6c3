/*
 * apply always throws a SynchronizationException with a lock-timeout message that wraps the given
 * Throwable. extract gives the app's targetSdkVersion as text, or an empty string when
 * ApplicationInfo is null. The constructor ignores its argument.
 */
package d4;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import s3.Encoding;

import x8.LibraryVersionComponent;

public final class t_2 implements SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor {
    public static final t_2 a = new t_2(1);

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Encoding encoding = SQLiteEventStore.f;
        // Nothing is ever returned; the Object return type only satisfies the interface.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    public t_2(int i) {
    }
}
