/*
 * A SortedArrayMap whose keys are cast to ExtensionDescriptor when it is frozen, so any other key
 * type fails there with ClassCastException.
 */
package app.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FieldSortedMap extends SortedArrayMap {

    public FieldSortedMap(int arraySize) {
        super(arraySize);
    }

    // Wraps the values of repeated fields in unmodifiable lists before freezing the map.
    @Override
    public final void makeImmutable() {
        // Once immutable is set the wrapping is skipped, so views are not wrapped twice, yet
        // super.makeImmutable still runs on every call.
        if (!immutable) {
            for (int i = 0; i < getNumArrayEntries(); i++) {
                Map.Entry arrayEntry = getArrayEntryAt(i);
                if (((ExtensionDescriptor) arrayEntry.getKey()).isRepeated()) {
                    arrayEntry.setValue(Collections.unmodifiableList((List) arrayEntry.getValue()));
                }
            }
            // An empty overflowEntries is walked through EmptySetHolder.EMPTY_SET instead of its
            // own entry set.
            Iterator it = (overflowEntries.isEmpty() ? EmptySetHolder.EMPTY_SET : overflowEntries.entrySet()).iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (((ExtensionDescriptor) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
