/*
 * Looks up the MediaStore DATA column for a content URI through the ContentResolver, returning the
 * first row's value or null.
 */
package app.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ContentUriHelper {
    // function to get the value of _data column
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs){
        Cursor cursor = null;
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri,projection,selection,selectionArgs,null);
            // Only the first row is read; a null cursor or an empty result falls through to the
            // final null return.
            if (cursor != null && cursor.moveToFirst()){
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // Any failure, including getColumnIndexOrThrow not finding the column, becomes null
            // instead of an exception; the finally block still closes the cursor.
            return null;
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return null;
    }
}
