/*
 * List exposing raw elements, an unmodifiable view, a view accessor and y0_2 appends.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.y0_2;

import java.util.List;

public interface LazyStringList extends List {
    Object getRaw(int index);

    List<?> asUnmodifiable();

    LazyStringList asMutableView();

    void addByteString(y0_2 byteString);
}
