/*
 * Two stateless callbacks share one class: apply reports whether a cursor has any rows, and
 * extract gives the installer package name passed through FirebaseCommonRegistrar.a. When no
 * installer is recorded, extract returns an empty string.
 */
package d4;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.FirebaseCommonRegistrar;

import s3.Encoding;

import x8.LibraryVersionComponent;

public final class s_2 implements SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor {
    public static final s_2 a = new s_2(0);
    public static final s_2 b = new s_2(1);

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.f;
        // getCount counts every row in the result whatever the cursor position, so earlier moves
        // do not change the answer.
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    public s_2(int i) {
    }
}
