/*
 * Growable list of primitive booleans. It keeps its elements in the array values, where only the
 * first size slots count, and boxes them at the List interface. Every writing method calls
 * ensureIsMutable from AbstractProtoList before it touches the array. Position-based methods go
 * through checkIndex, which formats its error with indexMessage. Growth for a single insert asks
 * CapacityUtil.scaledCapacity for the new length, while addAll from another BooleanArrayList
 * copies that list's array in one arraycopy. addAll, remove, removeRange and the indexed add
 * increase modCount.
 */
package app.measurement;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractProtoList implements RandomAccess, ProtoBooleanList {

    /**
     * Its length is the capacity and may exceed size; slots past size are never read by equals,
     * hashCode or indexOf.
     */
    public boolean[] values;

    public int size;

    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    /**
     * Adopts the given array itself rather than a copy, so writes through the caller's reference
     * show up here; size must not exceed values.length.
     */
    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = ProtoUtil.UTF_8;
        Objects.requireNonNull(collection);
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
        int otherSize = booleanArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Rejects sums past Integer.MAX_VALUE without overflowing: with size 2,147,483,000 and
        // 1,000 incoming, the headroom is 647, so it throws.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        boolean[] current = this.values;
        // Grows to exactly newSize with no spare room; capacity 10 holding 8 plus 5 incoming gives
        // an array of length 13.
        if (newSize > current.length) {
            this.values = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(booleanArrayList.values, 0, this.values, this.size, booleanArrayList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    public final void appendBoolean(boolean value) {
        ensureIsMutable();
        int size = this.size;
        boolean[] values = this.values;
        // When full, the array is replaced by one of the length CapacityUtil.scaledCapacity
        // returns, and only the used prefix is copied.
        if (size == values.length) {
            boolean[] grown = new boolean[CapacityUtil.scaledCapacity(size, 3, 2, 1)];
            System.arraycopy(values, 0, grown, 0, size);
            this.values = grown;
        }
        this.values[this.size++] = value;
    }

    public final String indexMessage(int index) {
        int currentSize = this.size;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(index);
        sb.append(", Size:");
        sb.append(currentSize);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanArrayList)) {
            return super.equals(other);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) other;
        // Only the used prefixes are compared, so equal elements with different capacities count
        // as equal.
        if (this.size != booleanArrayList.size) {
            return false;
        }
        boolean[] otherValues = booleanArrayList.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    public final void checkIndex(int index) {
        int currentSize = this.size;
        // Valid indexes run from 0 to size-1; with size 3, index 3 throws with "Index:3, Size:3".
        if (index < 0 || index >= currentSize) {
            throw new IndexOutOfBoundsException(indexMessage(index));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return values[index];
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;
        for (int i = 0; i < this.size; i++) {
            // Starts at 1 and folds in each element with multiplier 31, so [true] hashes to 31
            // plus ProtoUtil.hashBoolean(true).
            hashCode = (hashCode * 31) + ProtoUtil.hashBoolean(this.values[i]);
        }
        return hashCode;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Boolean)) {
            return -1;
        }

        boolean booleanValue = (Boolean) element;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (values[i] == booleanValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        boolean[] current = this.values;
        boolean removed = current[index];
        int currentSize = this.size;
        // Shifts the tail left by one: removing index 1 from size 5 moves elements 2..4 down to
        // 1..3, and removing the last element copies nothing.
        if (index < currentSize - 1) {
            System.arraycopy(current, index + 1, current, index, currentSize - index - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        // Only the order of the indexes is checked; removing 1 to 3 from size 6 moves elements
        // 3..5 down to 1..3 and leaves size 4.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        boolean[] current = this.values;
        System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        boolean booleanValue = (Boolean) element;
        ensureIsMutable();
        checkIndex(index);
        boolean[] values = this.values;
        boolean previous = values[index];
        values[index] = booleanValue;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The copy keeps this size and pads with false up to capacity; a capacity below size
        // throws IllegalArgumentException.
        if (capacity >= this.size) {
            return new BooleanArrayList(Arrays.copyOf(values, capacity), size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void add(int index, Object element) {
        boolean booleanValue = (Boolean) element;
        ensureIsMutable();
        if (index >= 0) {
            int size = this.size;
            if (index <= size) {
                boolean[] values = this.values;
                // Index equal to size appends. With spare room the tail shifts right in place;
                // when full, the new array is filled around a gap, so inserting at 1 into full
                // [a,b,c] puts a at 0 and b,c at 2..3.
                if (size < values.length) {
                    System.arraycopy(values, index, values, index + 1, size - index);
                } else {
                    boolean[] grown = new boolean[CapacityUtil.scaledCapacity(size, 3, 2, 1)];
                    System.arraycopy(values, 0, grown, 0, index);
                    System.arraycopy(this.values, index, grown, index + 1, this.size - index);
                    this.values = grown;
                }
                this.values[index] = booleanValue;
                this.size++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(indexMessage(index));
    }

    @Override
    public final boolean add(Object element) {
        appendBoolean((Boolean) element);
        return true;
    }

    static {
        BooleanArrayList booleanList = new BooleanArrayList(new boolean[0], 0);
        booleanList.isMutable = false;
    }
}
