/*
 * Two stateless callbacks share one class: apply turns a cursor into a list of TransportContext
 * objects, and extract reports an app's minSdkVersion as text. The int constructor argument is
 * ignored, so the two static instances behave the same.
 */
package d4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;

import g4.PriorityMapping;

import java.util.ArrayList;

import s3.Encoding;

import v3.AutoValue_TransportContext;
import v3.TransportContext;

import x8.LibraryVersionComponent;

public final class r_2 implements SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor {
    public static final r_2 a = new r_2(0);
    public static final r_2 b = new r_2(1);

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.f;
        ArrayList list = new ArrayList<>();
        // Columns 1, 2 and 3 feed the builder. Column 2 goes through PriorityMapping, and column 3
        // is Base64-decoded with default flags, staying null when the column is null.
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.a();
            builder.b(cursor.getString(1));
            builder.c(PriorityMapping.b(cursor.getInt(2)));
            String string = cursor.getString(3);
            byte[] extras = string == null ? null : Base64.decode(string, 0);
            AutoValue_TransportContext.Builder contextBuilder = (AutoValue_TransportContext.Builder) builder;
            contextBuilder.b = extras;
            list.add(contextBuilder.a());
        }
        return list;
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24. Older devices, or a null
        // ApplicationInfo, give an empty string.
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    public r_2(int i) {
    }
}
