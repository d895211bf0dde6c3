/*
 * Maps long keys to values held through WeakReference in a LongKeyedArray, so the garbage
 * collector may drop a value at any time and a later get then returns null. One ReentrantLock
 * guards the array. Most methods take it themselves, while putUnlocked and peek do not and rely on
 * the caller holding it through lock() and unlock(). Because the lock is reentrant,
 * removeIfMatches can call lookup and remove while it already holds it.
 */
package cache;

import collection.LongKeyedArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public class WeakCache<T> implements Cache<Long, T> {
    public final LongKeyedArray<Reference<T>> entries = new LongKeyedArray<>();
    public final ReentrantLock lock = new ReentrantLock();

    public WeakCache() {
    }

    public T lookup(long key) {
        Reference<T> ref;
        this.lock.lock();
        try {
            ref = this.entries.get(key);
        } finally {
            this.lock.unlock();
        }
        // The reference is read under the lock but dereferenced after it, and yields null once its
        // value has been collected.
        return ref != null ? ref.get() : null;
    }

    public void store(long key, T value) {
        this.lock.lock();
        try {
            this.entries.put(key, new WeakReference<>(value));
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void putUnlocked(Long key, T val) {
        this.entries.put(key, new WeakReference<>(val));
    }

    @Override
    public void clear() {
        this.lock.lock();
        try {
            // Resets the array's size and table fields directly instead of removing keys one by
            // one.
            entries.size = 0;
            Arrays.fill(entries.table, null);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public boolean removeIfMatches(Long key, T expected) {
        this.lock.lock();
        try {
            // Compares by identity, and a null expected never matches, so an entry whose value was
            // collected stays in place and false is returned.
            T existing = this.lookup(key);

            if (existing == expected && expected != null) {
                this.remove(key);
                return true;
            }
        } finally {
            this.lock.unlock();
        }
        return false;
    }

    @Override
    public void removeAll(Iterable<Long> keys) {
        this.lock.lock();
        try {
            for (Long key : keys) {
                this.entries.remove(key);
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public T peek(Long key) {
        Reference<T> ref = this.entries.get(key);
        return ref != null ? ref.get() : null;
    }

    @Override
    public void ensureCapacity(int minimumCapacity) {
        // Scales the request by 5/3 in integer arithmetic, so 300 asks the array for 500.
        this.entries.ensureCapacity(minimumCapacity * 5 / 3);
    }

    @Override
    public T get(Long id) {
        return this.lookup(id);
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public void put(Long id, T object) {
        this.store(id, object);
    }

    @Override
    public void remove(Long id) {
        this.lock.lock();
        try {
            this.entries.remove(id);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void unlock() {
        this.lock.unlock();
    }
}
