/*
 * A list of strings whose slots may hold a String, a y0_2 or a byte array, which become Strings
 * when read. get stores the decoded String back into the slot when y0_2.k() is true or the bytes
 * pass Utf8Util's UTF-8 check, so later reads skip decoding. remove and set decode the value they
 * displace with toStringValue, which stores nothing. Every write calls ensureIsMutable first;
 * modCount moves on add, addAll, clear, remove and addByteString, but not on set.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.y0_2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtoList implements RandomAccess, LazyStringList {

    static {
        LazyStringArrayList lazyStringList = new LazyStringArrayList(10);
        lazyStringList.isMutable = false;
    }

    /**
     * Backing storage of mixed raw elements; getRaw returns them unconverted.
     */
    public final List<Object> list;

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(int initialCapacity) {
        list = new ArrayList<>(initialCapacity);
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    /**
     * Anything that is not a String or y0_2 is cast to byte[], so other types throw
     * ClassCastException; when e() returns 0, h is not called.
     */
    public static String toStringValue(Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof y0_2) {
            y0_2 byteString = (y0_2) o;
            Charset charset = ProtoUtil.UTF_8;
            return byteString.e() == 0 ? "" : byteString.h(charset);
        } else {
            byte[] bytes = (byte[]) o;
            return new String(bytes, ProtoUtil.UTF_8);
        }
    }

    @Override
    public final void add(int index, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        list.add(index, str);
        modCount++;
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        ensureIsMutable();
        Collection<?> collection = c;
        // A LazyStringArrayList source is added through its unmodifiable view of raw elements, so
        // y0_2 and byte arrays are copied as they are, not converted.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).asUnmodifiable();
        }
        boolean addAll = list.addAll(index, collection);
        modCount++;
        return addAll;
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        list.clear();
        modCount++;
    }

    @Override
    public final String get(int index) {
        Object obj = list.get(index);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof y0_2) {
            y0_2 byteString = (y0_2) obj;
            Charset charset = ProtoUtil.UTF_8;
            String text = byteString.e() == 0 ? "" : byteString.h(charset);
            // Only when k() is true is the decoded text cached; otherwise the y0_2 stays and is
            // decoded again on the next read.
            if (byteString.k()) {
                list.set(index, text);
            }
            return text;
        }
        byte[] bytes = (byte[]) obj;
        String str = new String(bytes, ProtoUtil.UTF_8);
        // Bytes that fail the UTF-8 check stay raw and are decoded again on every read.
        if (Utf8Util.PROCESSOR.isValidUtf8(bytes, 0, bytes.length)) {
            list.set(index, str);
        }
        return str;
    }

    @Override
    public final Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        Object remove = list.remove(index);
        modCount++;
        return toStringValue(remove);
    }

    @Override
    public final Object set(int index, Object element) {
        String str = (String) element;
        ensureIsMutable();
        return toStringValue(list.set(index, str));
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final void addByteString(y0_2 byteString) {
        ensureIsMutable();
        list.add(byteString);
        modCount++;
    }

    @Override
    public final List<?> asUnmodifiable() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public final LazyStringList asMutableView() {
        // Returns an UnmodifiableLazyStringView over this list while it is mutable, and the list
        // itself once it is immutable.
        return isMutable ? new UnmodifiableLazyStringView(this) : this;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // Copies raw elements unconverted into a new ArrayList; a capacity below size throws
        // IllegalArgumentException.
        if (capacity >= size()) {
            ArrayList arrayList = new ArrayList(capacity);
            arrayList.addAll(list);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }
}
